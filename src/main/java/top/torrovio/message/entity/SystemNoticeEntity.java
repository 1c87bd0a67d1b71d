package top.torrovio.message.entity;

/**
 * One system message of POST community/user/sys/msg/page: the same fields as a user message.
 */
public class SystemNoticeEntity extends NoticeMessageEntity {
}
