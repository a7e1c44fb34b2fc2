/*
 * Callbacks the presenter drives: a wait pair, a network-error method, a server-failure method and
 * a result method. One set serves the course request, and a second set with the Fav suffix serves
 * the favorite request.
 */
package garvidor.company.dollachang.Activities.Train_Single;

import garvidor.company.dollachang.Models.Ser_Favorite_Store;
import garvidor.company.dollachang.Models.Ser_Products_Detail;

public interface Training_SingleView {
    void showWait();

    void removeWait();

    void onFailure(String msg);

    void onServerFailure(Ser_Products_Detail response);

    void showWaitFav();

    void removeWaitFav();

    void onFailureFav(String msg);

    void onServerFailureFav(Ser_Favorite_Store response);

    void SetFavorite(Ser_Favorite_Store response);

    void GetCourse(Ser_Products_Detail response);

}
