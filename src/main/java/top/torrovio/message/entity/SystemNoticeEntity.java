package top.torrovio.message.entity;

/**
 * One system message of POST community/user/sys/msg/page. No code reads its fields yet.
 */
public class SystemNoticeEntity {
}
