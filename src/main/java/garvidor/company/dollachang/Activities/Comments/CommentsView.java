/*
 * Callbacks through which the presenter reports comment-list and like results to a screen: wait
 * indicators, a loaded page, a vote result, and server or network failures.
 */
package garvidor.company.dollachang.Activities.Comments;

import garvidor.company.dollachang.Models.Ser_Like;
import garvidor.company.dollachang.Models.Ser_Message;

public interface CommentsView {
    void onServerFailure(Ser_Message body);

    void onServerFailureLike(Ser_Like ser_like);

    void onFailure(String ser_like);

    void onFailureLike(String component_act);

    void removeWait();

    void removeWaitLike();

    void showWait();

    void showWaitLike();

    void Get_List_Comments(Ser_Message ser_general);

    void submit_vote(Ser_Like ser_like);

}
