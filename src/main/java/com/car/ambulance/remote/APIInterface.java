/*
 * Declares the app's HTTP endpoints as a Retrofit service interface; Retrofit builds the
 * implementation, and each method returns a Call that sends nothing until the caller runs execute
 * or enqueue. Relative paths resolve against the base URL of the Retrofit instance that creates
 * the implementation, and the Authorization token is passed in by the caller on each call rather
 * than stored here. Several paths (login, show, UserUpdate, AllAds, Depts, updateBranch, signup)
 * are declared more than once with different response models, so the caller picks the method whose
 * model matches the account type or screen and the same server reply is parsed into that type.
 */
package com.car.ambulance.remote;

import com.car.ambulance.model.AddAdsModel;
import com.car.ambulance.model.AddBranchModel;
import com.car.ambulance.model.AllAdsResponse;
import com.car.ambulance.model.AllBranchesResponse;
import com.car.ambulance.model.BranchDetailsResponse;
import com.car.ambulance.model.BranchLoginRes;
import com.car.ambulance.model.BranchesSpecialisModel;
import com.car.ambulance.model.BrandsModel;
import com.car.ambulance.model.CenterBranchesResponse;
import com.car.ambulance.model.CenterByIdModel;
import com.car.ambulance.model.CenterDetailsResponse;
import com.car.ambulance.model.CenterLoginModel;
import com.car.ambulance.model.CenterProfileResponse;
import com.car.ambulance.model.CenterUpdateResponse;
import com.car.ambulance.model.CheckMobileResponse;
import com.car.ambulance.model.CityResponse;
import com.car.ambulance.model.ClientLoginModel;
import com.car.ambulance.model.CountryResponse;
import com.car.ambulance.model.DepartmentModel;
import com.car.ambulance.model.HomeDeptResponse;
import com.car.ambulance.model.HomePageCentersModel;
import com.car.ambulance.model.LoginBody;
import com.car.ambulance.model.ProDepartModel;
import com.car.ambulance.model.ProductsModel;
import com.car.ambulance.model.SMSResModel;
import com.car.ambulance.model.ServicesModel;
import com.car.ambulance.model.SignUpCenterModel;
import com.car.ambulance.model.SignUpUserResponse;
import com.car.ambulance.model.SingleProductResponse;
import com.car.ambulance.model.SpecialsResponse;
import com.car.ambulance.model.UpdateBranchResponse;
import com.car.ambulance.model.UpdateSpec;
import com.car.ambulance.model.UserAdsModel;
import com.car.ambulance.model.UserUpdate;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Most POST methods here send no body at all: every input rides in the Authorization header or the
 * query string unless a method is marked Multipart or FormUrlEncoded or takes a Body.
 */
public interface APIInterface {
    /**
     * Only a token header and a lang query are sent; the branch in question is whatever the server
     * associates with that token.
     */
    @POST("BranchDetails")
    Call<BranchDetailsResponse> getBranchDetails(@Header("Authorization")String token,@Query("lang") String lang);

    @POST("CenterDetails")
    Call<CenterDetailsResponse> centerDetails(@Header("Authorization")String token,@Query("lang") String lang);

    /**
     * Takes no center id, so the token alone decides which center's branches come back.
     */
    @POST("CenterBranches")
    Call<CenterBranchesResponse> getCenterBranches(@Header("Authorization")String token,@Query("lang") String lang);


    /**
     * The token header is the only input; no id is passed, despite the method name.
     */
    @POST("CentersById")
    Call<CenterByIdModel> getCenterById(@Header("Authorization")String token);

    /**
     * Retrofit repeats a list-valued query once per element, so spe_array [3, 7] becomes
     * spe[]=3&spe[]=7 (brackets URL-encoded), alongside lat, lng and lang as plain strings.
     */
    @POST("findNearestLocation")
    Call<AllBranchesResponse> searchBranches(@Query("lat") String lat, @Query("lng") String lng,@Query("lang") String lang,@Query("spe[]") List<Integer> spe_array);

    /**
     * branch_id is a primitive long, so it is always sent and a caller cannot leave it out.
     */
    @POST("BranchSpecials")
    Call<BranchesSpecialisModel> getAllBranSpec(@Header("Authorization")String token,@Query("branch_id")long branch_id,@Query("lang")String lang);

    /**
     * Mixes transports: lang and the image parts go in the multipart body while every other field
     * is a query parameter, so the ad text, price and coordinates appear in the URL. The unnamed
     * part list must hold MultipartBody.Part items that carry their own form names, and an empty
     * list adds no image parts. Doubles such as lat 30.5 are written as their string form "30.5".
     */
    @Multipart
    @POST("UpdateAds")
    Call<UserAdsModel> editSingleAds(
            @Header("Authorization") String token,
            @Part("lang") RequestBody lang,
            @Query("adv_id") long adv_id,
            @Query("brand_id") long brand_id,
            @Query("model_id") long model_id,
            @Query("prodate_id") long prodate_id,
            @Query("cc_id") long cc_id,
            @Query("mobile") String mobile,
            @Query("color") String color,
            @Query("price") String price,
            @Query("description") String description,
            @Part List<MultipartBody.Part> part,
            @Query("lat") double lat,
            @Query("longe") double longe
            );

    //this one used in updating spec.
    @Multipart
    @POST("UpdateBranchSpecials")
    Call<UpdateSpec> updateSpec(@Header("Authorization") String token,
                                        @Query("branch_id")String branch_id,
                                        @Part List<MultipartBody.Part> spec_ids
    );

    /**
     * Text fields travel as named RequestBody parts, while specialties, working days and hours go
     * in the query string; day and spe[] repeat once per list element, e.g. two days give two
     * day[] parameters.
     */
    @Multipart
    @POST("updateBranch")
    Call<UpdateBranchResponse> updateBranch(
            @Header("Authorization") String token,
            @Part("name") RequestBody name,
            @Part("lang") RequestBody lang,
            @Part("brach_id") RequestBody brach_id,
            @Part("street") RequestBody street,
            @Part("techs") RequestBody techs,
            @Part("mobile") RequestBody mobile,
            @Part("lat") RequestBody lat,
            @Part("longe") RequestBody longe,
            @Part("country") RequestBody country,
            @Part("city") RequestBody city,
            @Query("spe[]") List<Integer> specArray,
            @Part List<MultipartBody.Part> image,
            @Query("day[]") List<String> day,
            @Query("TimeFrom") String TimeFrom,
            @Query("TimeTo") String TimeTo,
            @Query("TypeTimeFrom") String TypeTimeFrom,
            @Query("TypeTimeTo") String TypeTimeTo,
            @Query("DayType") String DayType);

    /**
     * Declares exactly the same path, parts, query parameters and response type as updateBranch,
     * so both methods build an identical request.
     */
    @Multipart
    @POST("updateBranch")
    Call<UpdateBranchResponse> updateBranchB(
            @Header("Authorization") String token,
            @Part("name") RequestBody name,
            @Part("lang") RequestBody lang,
            @Part("brach_id") RequestBody brach_id,
            @Part("street") RequestBody street,
            @Part("techs") RequestBody techs,
            @Part("mobile") RequestBody mobile,
            @Part("lat") RequestBody lat,
            @Part("longe") RequestBody longe,
            @Part("country") RequestBody country,
            @Part("city") RequestBody city,
            @Query("spe[]") List<Integer> specArray,
            @Part List<MultipartBody.Part> image,
            @Query("day[]") List<String> day,
            @Query("TimeFrom") String TimeFrom,
            @Query("TimeTo") String TimeTo,
            @Query("TypeTimeFrom") String TypeTimeFrom,
            @Query("TypeTimeTo") String TypeTimeTo,
            @Query("DayType") String DayType);

    /**
     * Shares the Depts path with getDeparts below; this variant parses the reply into
     * HomeDeptResponse.
     */
    @GET("Depts")
    Call<HomeDeptResponse> getHomeDept(@Query("lang") String lang);

    /**
     * The only request in this interface with no parameters at all, so no lang is sent.
     */
    @GET("Centers")
    Call<HomePageCentersModel> getHomePagCenters();

    /**
     * The int id is substituted into the path, so prod_id 12 requests description/12.
     */
    @GET("description/{id}")
    Call<SingleProductResponse> getSingleProductDetails(@Path("id") int prod_id,@Query("lang") String lang);

    /**
     * Same Depts request as getHomeDept, parsed into DepartmentModel instead.
     */
    @GET("Depts")
    Call<DepartmentModel> getDeparts(@Query("lang") String lang);

    @GET("proDept")
    Call<ProDepartModel> getProDeparts(@Query("lang") String lang);

    @GET("specials")
    Call<SpecialsResponse> getSpecials(@Query("lang") String lang);

    @GET("brands")
    Call<BrandsModel> getBrand(@Query("lang") String lang);

    @GET("services")
    Call<ServicesModel> getServices(@Query("lang") String lang);

    //for login ......
    @POST("login")
    Call<BranchLoginRes> branchLogin(@Body LoginBody loginBody);


    //for login ......
    @POST("login")
    Call<CenterLoginModel> centerLogin(@Body LoginBody loginBody);

    //for login ......
    @POST("login")
    Call<ClientLoginModel> clientLogin(@Body LoginBody loginBody);


    //for signUp ...... (a form body, so the password stays out of the URL)
    @FormUrlEncoded
    @POST("signup")
     Call<SignUpUserResponse> signUpUser(
            @Field("type") String type,
            @Field("lang") String lang,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("password") String password);

    /**
     * Every text field is a named RequestBody part and the single image is an unnamed
     * MultipartBody.Part that supplies its own form name and file data.
     */
    @Multipart
    @POST("signup")
    Call<SignUpCenterModel> signUp(
            @Part("lang") RequestBody lang,
            @Part("shopName") RequestBody shopName,
            @Part("ownerName") RequestBody ownerName,
            @Part("mobile") RequestBody mobile,
            @Part MultipartBody.Part image,
            @Part("type") RequestBody type,
            @Part("employee_id") RequestBody employeedId,
            @Part("password") RequestBody password
    );

    //show data ..
    @POST("show")
    Call<SignUpUserResponse> showClientData(@Header("Authorization") String token);

    //show center data ..
    @POST("show")
    Call<CenterProfileResponse> showCenterData(@Header("Authorization") String token);

    //update user data ..
    @Multipart
    @POST("UserUpdate")
    Call<UserUpdate> updateUserData(
            @Header("Authorization") String token,
            @Part("name") RequestBody name,
            @Part("mobile") RequestBody mobile,
            @Part MultipartBody.Part image,
            @Part("email") RequestBody email,
            @Part("lang") RequestBody lang);

    //update center data ..
    @Multipart
    @POST("UserUpdate")
    Call<CenterUpdateResponse> updateCenterData(
            @Header("Authorization") String token,
            @Part("lang") RequestBody lang,
            @Part("shopName") RequestBody shopName,
            @Part("ownerName") RequestBody ownerName,
            @Part("mobile") RequestBody mobile,
            @Part MultipartBody.Part image);

    /**
     * Plain GET whose only input is the lang query.
     */
    @GET("city")
    Call<CityResponse> getCity(@Query("lang") String lang);

    @GET("country")
    Call<CountryResponse> getCountry(@Query("lang") String lang);

    //add ads....
    @Multipart
    @POST("Ads")
    Call<AddAdsModel> addAds(
            @Header("Authorization") String token,
            @Query("lang") String lang,
            @Query("brand_id") long brand_id,
            @Query("model_id") long model_id,
            @Query("prodate_id") long prod_date,
            @Query("cc_id") long cc_id,
            @Query("color") String color,
            @Query("price") double price,
            @Query("description") String description,
            @Part List<MultipartBody.Part> part,
            @Query("mobile") String mobile,
            @Query("lat") double lat,
            @Query("longe") double longe

    );

    /**
     * All eight values are sent as query parameters on a GET to sendsms.php, resolved against the
     * same base URL as the rest of this interface; the Java parameter names rmDuplicated and
     * returnResponse map to the wire names Rmduplicated and return.
     */
    @GET("sendsms.php")
    Call<SMSResModel> sendVerifyCode(
            @Query("username") String username,
            @Query("password") String password,
            @Query("message") String message,
            @Query("numbers") String numbers,
            @Query("sender") String sender,
            @Query("unicode") String unicode,
            @Query("Rmduplicated") String rmDuplicated,
            @Query("return") String returnResponse);

    //user ads .....
    @POST("UserAds")
    Call<UserAdsModel> showUserAds(@Header("Authorization") String token,@Query("lang") String lang);


    //all ads ......
    @POST("AllAds")
    Call<AllAdsResponse> getAllAds(@Query("lang") String lang);

    //all ads and user info ......
    @POST("AllAds")
    Call<AllAdsResponse> getAllAdsUser(@Header("Authorization") String token,@Query("lang") String lang);


    //all branches ......
    @POST("AllBranchs")
    Call<AllBranchesResponse> getAllBranches(@Query("lang") String lang);


    //all products that depend on category name
    @GET("products/{productDept}")
    Call<ProductsModel> getProList(@Path("productDept") String productDept, @Query("lang") String lang, @Query("page") int pageIndex);


    //check for mobileNumbers ..
    @POST("checkmobile")
    Call<CheckMobileResponse> checkNumber(@Query("mobile") String mobile);

    //add branch ..

    @Multipart
    @POST("AddBranch")
    Call<AddBranchModel> addBranch
            (@Header("Authorization") String token,
             @Part("lang") RequestBody lang,
             @Part("type") RequestBody type,
             @Part("mobile") RequestBody mobile,
             @Part("password") RequestBody password,
             @Part("name") RequestBody name,
             @Part("street") RequestBody street,
             @Part("techs") RequestBody techs,
             @Part("lat") RequestBody lat,
             @Part("longe") RequestBody longe,
             @Part("country") RequestBody country,
             @Part("city") RequestBody city,
             @Query("spe[]") List<Integer> spe_array,
             @Part List<MultipartBody.Part> part,
             @Query("day[]") List<String> day,
             @Query("TimeFrom") String TimeFrom,
             @Query("TimeTo") String TimeTo,
             @Query("TypeTimeFrom") String TypeTimeFrom,
             @Query("TypeTimeTo") String TypeTimeTo,
             @Query("DayType") String DayType);

}
