/*
 * Retrofit interface for the login, splash, home and main-URL endpoints. It extends
 * ApiServicesGlobal, so one proxy also carries every shared endpoint. Each path parameter is
 * declared encoded, so callers pass a ready relative path whose slashes are kept as they are and
 * resolved against the Retrofit base URL.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

import id.web.adythree.baubaukota.sipndpajak.model.AppHomeResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.AppLoginResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.AppSplashResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.AppUrlMainResponseJson;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiServices extends ApiServicesGlobal {
    /**
     * Form-encoded, so the four strings are sent as pairs under user_login, user_pass, fcmid and
     * forcelogin; Retrofit leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("{urlapplogin}")
    Call<AppLoginResponseJson> do_applogin(
            @Path(value = "urlapplogin", encoded = true) String _urlValue,
            @Field("user_login") String userlogin_field,
            @Field("user_pass") String passlogin_field,
            @Field("fcmid") String fcmidlogin_field,
            @Field("forcelogin") String forcelogin_field
    );

    @POST("{urlappsplash}")
    Call<AppSplashResponseJson> get_appsplash(
            @Path(value = "urlappsplash", encoded = true) String _urlValue
    );

    @POST("{urlapphome}")
    Call<AppHomeResponseJson> get_apphome(
            @Path(value = "urlapphome", encoded = true) String _urlValue
    );

    @POST("{urlappmain}")
    Call<AppUrlMainResponseJson> get_appurlmain(
            @Path(value = "urlappmain", encoded = true) String _urlValue
    );
}
