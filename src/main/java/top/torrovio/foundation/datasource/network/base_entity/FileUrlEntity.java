package top.torrovio.foundation.datasource.network.base_entity;

import java.util.LinkedList;

/**
 * The addresses of uploaded files, in the order the files were given. ObservableUtils fills it
 * from one upload answer per file.
 */
public class FileUrlEntity {

  private LinkedList<String> url = new LinkedList<>();

  public LinkedList<String> getUrl() {
    return url;
  }
}
