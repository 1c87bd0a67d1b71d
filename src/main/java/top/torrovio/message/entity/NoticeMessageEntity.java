package top.torrovio.message.entity;

/**
 * One user message of POST community/user/msg/page. No code reads its fields yet.
 */
public class NoticeMessageEntity {
}
