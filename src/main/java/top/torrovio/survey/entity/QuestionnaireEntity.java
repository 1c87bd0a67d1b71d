package top.torrovio.survey.entity;

import java.util.List;

/**
 * A questionnaire: a row of the list, and with its questions and the caller's answers the page
 * that answers it.
 */
public class QuestionnaireEntity {

  private int id;
  private String title;
  private String description;
  private String endDate;
  private int joinNum;
  private boolean answered;
  private List<Question> questions;
  private List<Answer> answers;

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getEndDate() {
    return endDate;
  }

  public int getJoinNum() {
    return joinNum;
  }

  public boolean isAnswered() {
    return answered;
  }

  public List<Question> getQuestions() {
    return questions;
  }

  public List<Answer> getAnswers() {
    return answers;
  }

  /**
   * Type 1 is a single choice, 2 a multiple choice, 3 a text.
   */
  public static class Question {
    public int id;
    public String title;
    public int type;
    public List<Option> options;
  }

  public static class Option {
    public int id;
    public String content;
  }

  /**
   * The answer to one question: the chosen options, or the text.
   */
  public static class Answer {
    public int questionId;
    public List<Integer> optionIds;
    public String content;

    public Answer(int questionId, List<Integer> optionIds, String content) {
      this.questionId = questionId;
      this.optionIds = optionIds;
      this.content = content;
    }
  }
}
