/*
 * Callbacks a course-detail screen implements, so Course_SinglePresenter can toggle its loader and
 * deliver a result or a failure.
 */
package garvidor.company.dollachang.Activities.CourseSingle;

import garvidor.company.dollachang.Models.Ser_Products_Detail;

public interface Course_SingleView {

  void showWait();

  void removeWait();

  void onFailure(String appErrorMessage);

  void onServerFailure(Ser_Products_Detail response);

  void Response(Ser_Products_Detail response);
}
