package top.torrovio.feature.version.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface UpgradeApi {
    /**
     * 版本更新
     *
     * @param type app type (1 = this Android app)
     * @return Observable
     */
    @GET("version/upgrade/{type}")
    Observable<ResponseBean<VersionEntity>> versionUpgrade(@Path("type") int type);
}
