package top.torrovio.message.entity;

/**
 * One notice comment with its replies (GET notice/comment/detail/{id}). No code reads its fields yet.
 */
public class ReplyDetailsEntity {
}
