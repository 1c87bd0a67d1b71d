package top.torrovio.survey.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.survey.entity.QuestionnaireEntity;

/**
 * The questionnaires of a community and the caller's answers to them.
 */
public interface SurveyApi {

  /**
   * Body: page, communityId and isMine (1 for only those the caller answered).
   */
  @POST("questionnaire/page")
  Observable<ResponseBean<BaseRefreshBean<QuestionnaireEntity>>> page(@Body RequestBody body);

  /**
   * One questionnaire with its questions, and the caller's answers if there are any.
   */
  @GET("questionnaire/{id}")
  Observable<ResponseBean<QuestionnaireEntity>> detail(@Path("id") int id);

  /**
   * Body: questionnaireId and answers, one {@link QuestionnaireEntity.Answer} a question.
   */
  @POST("questionnaire/answer")
  Observable<ResponseBean<Object>> answer(@Body RequestBody body);
}
