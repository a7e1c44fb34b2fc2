/*
 * Callbacks that a favorite-list screen implements so FavoritePresenter can toggle its wait state
 * and hand over results or errors.
 */
package garvidor.company.dollachang.Activities.Favorite;

import garvidor.company.dollachang.Models.Ser_Products;

public interface FavoriteView {
    void Get_favorite_list(Ser_Products ser_products);
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Products ser_products);
    void showWait();
    void removeWait();
}
