package top.torrovio.message.entity;

/**
 * One comment on a notice (notice/comment/page, publish and reply). No code reads its fields yet.
 */
public class SystemMessageDetailsEntity {
}
