/*
 * Reads and writes server preferences through /api/preferences. getSection sends the section name
 * as a query parameter and turns the raw map Gson returns into a map holding one
 * MODULE_PUBLIC_SHOP PreferencesDto. It reports progress through the isLoading and error LiveData
 * passed in by the caller. save PUTs one PreferencesDto and returns LiveData set to the server's
 * answer or to null. getSection uses postValue, which works from any thread, while save uses
 * setValue.
 */
package com.zalvario.wama.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvario.wama.model.PreferencesDto;
import com.zalvario.wama.model.enumeration.PropertySection;
import com.zalvario.wama.model.enumeration.PropertyType;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.impl.JsonParserServiceImpl;
import com.zalvario.wama.utility.ServerUtils;

import java.util.HashMap;
import java.util.Map;

public class PreferencesRepository {

    /**
     * isLoading and error belong to the caller, and this method only ever sets isLoading to false,
     * so raising it before the call is left to the caller. A null section is sent as the text
     * "null".
     */
    public MutableLiveData<Map<String, PreferencesDto>> getSection(Context context, String section, MutableLiveData<Boolean> isLoading, MutableLiveData<Boolean> error){
        final MutableLiveData<Map<String, PreferencesDto>> data = new MutableLiveData<>();

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("sections", "" + section);
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        requestService.sendGsonRequest(context,
                RequestService.GET,
                ServerUtils.getServerUrl(context) + "/api/preferences",
                "fragment_lot_number_request_data",
                Map.class, null, requestParams,new Callback<Map>() {
                    @Override
                    public void onSuccess(Map response) {
                        // On success the order is: clear error, build and post the map, then lower
                        // isLoading.
                        error.postValue(false);
                        Map<String, PreferencesDto> map = new HashMap<>();

                        PreferencesDto preferencesDto = new PreferencesDto();
                        // Gson decodes an untyped Map with numbers as Double, hence the Double
                        // cast and longValue: an id of 12 arrives as 12.0 and becomes 12L. The
                        // section text must match a PropertySection constant, or valueOf throws
                        // IllegalArgumentException.
                        if(response.get("MODULE_PUBLIC_SHOP") != null){
                            preferencesDto.setId(((Double) ((Map)response.get("MODULE_PUBLIC_SHOP")).get("id")).longValue());
                            preferencesDto.setProperty((String) ((Map)response.get("MODULE_PUBLIC_SHOP")).get("property"));
                            preferencesDto.setSection(PropertySection.valueOf((String) ((Map)response.get("MODULE_PUBLIC_SHOP")).get("section")));
                            preferencesDto.setValueBoolean((Boolean) ((Map)response.get("MODULE_PUBLIC_SHOP")).get("valueBoolean"));
                            preferencesDto.setValueString((String) ((Map)response.get("MODULE_PUBLIC_SHOP")).get("valueString"));
                        }else{
                            // When the response has no MODULE_PUBLIC_SHOP entry, a default is
                            // built locally: a boolean property in MODULES set to false, with no
                            // id.
                            preferencesDto.setProperty("MODULE_PUBLIC_SHOP");
                            preferencesDto.setSection(PropertySection.MODULES);
                            preferencesDto.setPropertyType(PropertyType.BOOLEAN);
                            preferencesDto.setValue("false");
                            preferencesDto.setValueBoolean(false);
                        }
                        // This is the only key placed in the map, whatever section was requested.
                        map.put("MODULE_PUBLIC_SHOP", preferencesDto);

                        data.postValue(map);

                        isLoading.postValue(false);
                    }

                    @Override
                    public void onFailure() {
                        // On failure data is never posted, so observers rely on error becoming
                        // true and isLoading becoming false.
                        error.postValue(true);
                        isLoading.postValue(false);
                    }
                });

        return data;
    }

    /**
     * The body is serialised by a JsonParserServiceImpl created here and always sent with PUT. The
     * returned LiveData receives the saved DTO, or null on failure.
     */
    public MutableLiveData<PreferencesDto> save(Context context, PreferencesDto params){
        final MutableLiveData<PreferencesDto> data = new MutableLiveData<>();

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");

        String url = ServerUtils.getServerUrl(context) + "/api/preferences";
        JsonParserService jsonParserService = new JsonParserServiceImpl();
        String requestParams = jsonParserService.convertObjectToString(params);

        requestService.sendGsonRequest(context,
                RequestService.PUT,
                url,
                null,
                PreferencesDto.class,
                requestParams,new Callback<PreferencesDto>() {
                    @Override
                    public void onSuccess(PreferencesDto response) {
                        data.setValue(response);
                    }

                    @Override
                    public void onFailure() {
                        data.setValue(null);
                        Log.e("WAMALOG", "Error saving preference");
                    }
                });

        return data;
    }
}
