/*
 * Retrofit interface for the endpoints shared across screens: lists, pick lists, map polygons,
 * webview submits, image upload and PIN check. Every method takes its full relative URL as an
 * encoded path, so one interface serves whatever endpoint paths the caller supplies. Some requests
 * are form-encoded and others send a raw String body. Most replies are converted to model classes,
 * but the webview JSON call returns the raw body.
 */
package id.web.adythree.baubaukota.sipndpajak.myres;

import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalListMapsPolyResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalListResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalListSubmitResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalPickResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalPickSubmitResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalPincekResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalWebviewSubmitResponseJson;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalWebviewUpimgResponseJson;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiServicesGlobal {
    @FormUrlEncoded
    @POST("{urlgloballistsubmit}")
    Call<GlobalListSubmitResponseJson> do_globallistsubmit(
            @Path(value = "urlgloballistsubmit", encoded = true) String _urlValue,
            @Field("data") String data
    );

    @FormUrlEncoded
    @POST("{urlgloballistmapspoly}")
    Call<GlobalListMapsPolyResponseJson> do_globallistmapspoly(
            @Path(value = "urlgloballistmapspoly", encoded = true) String _urlValue,
            @Field("id") String id
    );

    /**
     * The caller reads the raw ResponseBody itself and must close it, as OkHttp requires, to
     * release the connection.
     */
    @POST("{urlglobalwebviewjson}")
    Call<ResponseBody> do_globalwebviewjson(
            @Path(value = "urlglobalwebviewjson", encoded = true) String _urlValue,
            @Body String bodyparam
    );

    @POST("{urlglobalwebviewsubmit}")
    Call<GlobalWebviewSubmitResponseJson> do_globalwebviewsubmit(
            @Path(value = "urlglobalwebviewsubmit", encoded = true) String _urlValue,
            @Body String bodyparam
    );

    /**
     * The image travels as a String form field beside data, so the caller must pass the image
     * already in text form.
     */
    @FormUrlEncoded
    @POST("{urlglobalwebviewupimg}")
    Call<GlobalWebviewUpimgResponseJson> do_globalwebviewupimg(
            @Path(value = "urlglobalwebviewupimg", encoded = true) String _urlValue,
            @Field("data") String data,
            @Field("img") String img
    );

    @POST("{urlglobalpicksubmit}")
    Call<GlobalPickSubmitResponseJson> do_globalpicksubmit(
            @Path(value = "urlglobalpicksubmit", encoded = true) String _urlValue,
            @Body String bodyparam
    );

    @FormUrlEncoded
    @POST("{urlgloballist}")
    Call<GlobalListResponseJson> get_globallist(
            @Path(value = "urlgloballist", encoded = true) String _urlValue,
            @Field("id") String id,
            @Field("page") String page,
            @Field("search") String search,
            @Field("padd") String padd,
            @FieldMap Map<String, String> pilval,
            @FieldMap Map<String, String> filter
    );

    /**
     * alpick and padd match the key strings of the same names in GlobalExtra.
     */
    @FormUrlEncoded
    @POST("{urlglobalpicklist}")
    Call<GlobalPickResponseJson> get_globalpicklist(
            @Path(value = "urlglobalpicklist", encoded = true) String _urlValue,
            @Field("id") String id,
            @Field("alpick") String alpick,
            @Field("page") String page,
            @Field("search") String search
    );

    @FormUrlEncoded
    @POST("{urlglobalpincheck}")
    Call<GlobalPincekResponseJson> get_globalpincheck(
            @Path(value = "urlglobalpincheck", encoded = true) String _urlValue,
            @Field("pinkey") String pinkey
    );
}
