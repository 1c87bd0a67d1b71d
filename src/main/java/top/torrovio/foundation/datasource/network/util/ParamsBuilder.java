package top.torrovio.foundation.datasource.network.util;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds application/json request bodies: ParamsBuilder.builder().put("key", value)....buildBody().
 * Values are written with Gson (maps and lists nest); null values are left out.
 */
public class ParamsBuilder {

  private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

  private ParamsBuilder() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public Builder put(String key, Object value) {
      mParams.put(key, value);
      return this;
    }

    public Builder put(Map<String, ?> params) {
      mParams.putAll(params);
      return this;
    }

    public RequestBody buildBody() {
      return RequestBody.create(JSON, new Gson().toJson(mParams));
    }
  }
}
