/*
 * Declares the app's HTTP API for Retrofit. Each method maps to one POST endpoint whose path is
 * resolved against the base URL of the Retrofit instance that builds the implementation, and each
 * parameter becomes a form field or multipart part named by its annotation. Every method except
 * check_active, store_number and check_code sends api_token and uuid, so callers must already hold
 * those two values. All methods but check_active return an RxJava Observable of Response, and the
 * request is sent when the caller subscribes; check_active returns a Call that the caller must
 * execute or enqueue.
 */
package garvidor.company.dollachang.Network;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import garvidor.company.dollachang.Models.Ser_Check_Active;
import garvidor.company.dollachang.Models.Ser_DataQuestions;
import garvidor.company.dollachang.Models.Ser_Delete_Image;
import garvidor.company.dollachang.Models.Ser_Favorite_Store;
import garvidor.company.dollachang.Models.Ser_First_Page;
import garvidor.company.dollachang.Models.Ser_Gift_Detail;
import garvidor.company.dollachang.Models.Ser_Gift_Mine;
import garvidor.company.dollachang.Models.Ser_Introduce_Add;
import garvidor.company.dollachang.Models.Ser_Introduce_Check;
import garvidor.company.dollachang.Models.Ser_Introduce_List;
import garvidor.company.dollachang.Models.Ser_Message;
import garvidor.company.dollachang.Models.Ser_Message_Detail;
import garvidor.company.dollachang.Models.Ser_Message_Store;
import garvidor.company.dollachang.Models.Ser_Products;
import garvidor.company.dollachang.Models.Ser_Products_Detail;
import garvidor.company.dollachang.Models.Ser_Show_Payment;
import garvidor.company.dollachang.Models.Ser_Submit_Payment;
import garvidor.company.dollachang.Models.Ser_Upload_File;
import garvidor.company.dollachang.Models.Ser_User_Check_Code;
import garvidor.company.dollachang.Models.Ser_User_Number;
import garvidor.company.dollachang.Models.Ser_User_Show;
import garvidor.company.dollachang.Models.Ser_User_Update;
import garvidor.company.dollachang.Models.Ser_User_Upload_Image;
import garvidor.company.dollachang.Models.Ser_Wallet_History;
import garvidor.company.dollachang.Models.Ser_applyReagentCode;

/**
 * Wrapping bodies in Response means a non-2xx reply is emitted as an ordinary value, with body
 * null and errorBody set. onError is reached only for failures such as a lost connection or a body
 * that cannot be converted. Subscribers therefore have to check isSuccessful themselves.
 */
public interface RetrofitApiInterface {


    /**
     * Because this returns a plain Call rather than an Observable, nothing is sent until execute
     * or enqueue runs. Int fields such as version are written as decimal text, so 12 is sent as
     * the characters 12.
     */
    @FormUrlEncoded
    @POST("check_active")
    Call<Ser_Check_Active> check_active(@Field("name") String name
            , @Field("version") int version);

    /**
     * check_code sends the same mobile and device_id fields as this call and adds active_code and
     * the device details.
     */
    @FormUrlEncoded
    @POST("user/store_number")
    Observable<Response<Ser_User_Number>> store_number(@Field("mobile") String mobile
            , @Field("device_id") String device_id);

    @FormUrlEncoded
    @POST("user/check_code")
    Observable<Response<Ser_User_Check_Code>> check_code(@Field("mobile") String mobile
            , @Field("active_code") String active_code
            , @Field("device_id") String device_id
            , @Field("device_name") String device_name
            , @Field("device_os") int device_os);

    /**
     * reagent_code can be passed as null to omit it, because Retrofit drops null form fields. name
     * and family are sent as given.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<Response<Ser_User_Update>> update(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("name") String name
            , @Field("family") String family
            , @Field("reagent_code") String reagent_code);

    @FormUrlEncoded
    @POST("user/show")
    Observable<Response<Ser_User_Show>> show(@Field("api_token") String api_token
            , @Field("uuid") String uuid);

    @FormUrlEncoded
    @POST("user/delete_image")
    Observable<Response<Ser_Delete_Image>> Delete_Image(@Field("api_token") String api_token
            , @Field("uuid") String uuid);

    /**
     * The Java parameter ispublic is mapped to the form field public, because public is a reserved
     * word and cannot be a parameter name. file_uuid and product_uuid can be null to leave them
     * out of the body.
     */
    @FormUrlEncoded
    @POST("message/create")
    Observable<Response<Ser_Message_Store>> Submit(@Field("uuid") String uuid
            , @Field("api_token") String api_token
            , @Field("description") String description
            , @Field("title") String title
            , @Field("file_uuid") String file_uuid
            , @Field("product_uuid") String product_uuid
            , @Field("public") int ispublic
            , @Field("type") int type);

    /**
     * The bookmark state for product_uuid is carried in the int field value.
     */
    @FormUrlEncoded
    @POST("action/bookmark/store")
    Observable<Response<Ser_Favorite_Store>> favorite_store(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid
            , @Field("value") int value);

    @Multipart
    @POST("user/upload")
    Observable<Response<Ser_User_Upload_Image>> upload_Image(@Part("api_token") RequestBody api_token
            , @Part("uuid") RequestBody uuid, @Part MultipartBody.Part file);

    /**
     * Ser_Message is shared by this list and by the comment list, discuss list and discuss user
     * endpoints, so a change to that model affects all four.
     */
    @FormUrlEncoded
    @POST("message/message/list")
    Observable<Response<Ser_Message>> get_ListeMessage(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("page") int page);

    @FormUrlEncoded
    @POST("message/message/single")
    Observable<Response<Ser_Message_Detail>> get_SingleMessage(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("message_uuid") String message_uuid);

    /**
     * Device details, push_token and app_version travel in the same request as the credentials.
     * Field order differs from most methods, which is harmless because the server matches fields
     * by name, not position.
     */
    @FormUrlEncoded
    @POST("firstpage")
    Observable<Response<Ser_First_Page>> getDataHome(@Field("uuid") String uuid
            , @Field("api_token") String api_token
            , @Field("device_id") String device_id
            , @Field("device_name") String device_name
            , @Field("device_os") int device_os
            , @Field("device_version") String device_version
            , @Field("push_token") String push_token
            , @Field("app_version") int app_version
    );

    @FormUrlEncoded
    @POST("message/comment/list")
    Observable<Response<Ser_Message>> get_comment_show(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid
            , @Field("page") int page);

    /**
     * Bookmarked products come back as Ser_Products, the same model that get_mytraining returns.
     */
    @FormUrlEncoded
    @POST("action/bookmark/list")
    Observable<Response<Ser_Products>> get_favorite_show(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("page") int page);

    /**
     * get_course, get_files and get_category all return Ser_Products_Detail. The Java name and the
     * path differ: get_course posts to product/training/single, while get_files posts to
     * product/course/single.
     */
    @FormUrlEncoded
    @POST("product/training/single")
    Observable<Response<Ser_Products_Detail>> get_course(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid
            , @Field("page") int page);

    /**
     * type_file is sent as an int alongside page.
     */
    @FormUrlEncoded
    @POST("product/course/single")
    Observable<Response<Ser_Products_Detail>> get_files(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid
            , @Field("type_file") int type_file
            , @Field("page") int page);

    /**
     * Uses the same multipart layout as upload_Image, but posts to the discuss upload path and
     * returns Ser_Upload_File.
     */
    @Multipart
    @POST("message/discuss/upload")
    Observable<Response<Ser_Upload_File>> upload_File(@Part("api_token") RequestBody api_token
            , @Part("uuid") RequestBody uuid, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("message/discuss/list")
    Observable<Response<Ser_Message>> get_question(@Field("uuid") String uuid
            , @Field("api_token") String api_token
            , @Field("product_uuid") String product_uuid
            , @Field("page") int page);

    /**
     * Sends exactly the same fields as get_question and differs only in path.
     */
    @FormUrlEncoded
    @POST("message/discuss/user")
    Observable<Response<Ser_Message>> get_myquestion(@Field("uuid") String uuid
            , @Field("api_token") String api_token
            , @Field("product_uuid") String product_uuid
            , @Field("page") int page);

    @FormUrlEncoded
    @POST("message/discuss/single")
    Observable<Response<Ser_DataQuestions>> getSingleData(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("message_uuid") String message_uuid);


    /**
     * Pays from the wallet with an optional reagent_code. submit_payment_online returns the same
     * Ser_Submit_Payment model.
     */
    @FormUrlEncoded
    @POST("wallet/product")
    Observable<Response<Ser_Submit_Payment>> submit_payment_wallet(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid
            , @Field("reagent_code") String reagent_code
    );

    /**
     * Sends the same four fields as submit_payment_wallet, but to the applyReagentCode path, and
     * returns its own model.
     */
    @FormUrlEncoded
    @POST("payment/applyReagentCode")
    Observable<Response<Ser_applyReagentCode>> applyReagentCode(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid
            , @Field("reagent_code") String reagent_code
    );


    @FormUrlEncoded
    @POST("payment/showPayment")
    Observable<Response<Ser_Show_Payment>> show_payment(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid
    );

    /**
     * price travels as a String, so it is sent exactly as the caller formatted it. type is an int
     * chosen by the caller.
     */
    @FormUrlEncoded
    @POST("payment/create")
    Observable<Response<Ser_Submit_Payment>> submit_payment_online(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid
            , @Field("type") int type
            , @Field("price") String price
            , @Field("reagent_code") String reagent_code);

    @FormUrlEncoded
    @POST("product/introducer/list")
    Observable<Response<Ser_Introduce_List>> list_introducer(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid);

    @FormUrlEncoded
    @POST("product/introducer/check")
    Observable<Response<Ser_Introduce_Check>> introducer_check(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("tel") String tel);

    @FormUrlEncoded
    @POST("product/introducer/add")
    Observable<Response<Ser_Introduce_Add>> introducer_add(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("tel") String tel
            , @Field("product_uuid") String product_uuid);

    @FormUrlEncoded
    @POST("user/history_wallet")
    Observable<Response<Ser_Wallet_History>> get_history_wallet(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("page") int page);

    @FormUrlEncoded
    @POST("product/category/single")
    Observable<Response<Ser_Products_Detail>> get_category(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("product_uuid") String product_uuid
            , @Field("page") int page);

    @FormUrlEncoded
    @POST("product/training/user_list")
    Observable<Response<Ser_Products>> get_mytraining(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("page") int page);

    /**
     * price is a String here too. The reply reuses Ser_Message_Store, the model that Submit also
     * returns.
     */
    @FormUrlEncoded
    @POST("user/gift/request")
    Observable<Response<Ser_Message_Store>> giftRequest(@Field("uuid") String uuid
            , @Field("api_token") String api_token
            , @Field("sheba_number") String sheba_number
            , @Field("card_number") String card_number
            , @Field("price") String price);

    @FormUrlEncoded
    @POST("user/gift/mine")
    Observable<Response<Ser_Gift_Mine>> getGiftMine(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("page") int page);
    /**
     * Takes the same three fields as getGiftMine, page included, and differs only in path and
     * response model.
     */
    @FormUrlEncoded
    @POST("user/gift/detail")
    Observable<Response<Ser_Gift_Detail>> getGiftDetail(@Field("api_token") String api_token
            , @Field("uuid") String uuid
            , @Field("page") int page);
}
