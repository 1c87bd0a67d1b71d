package top.torrovio.message.entity;

/**
 * The body of one notice (GET notice/detail/{id}). No code reads its fields yet.
 */
public class SystemMessageDetailsContentEntity {
}
