package top.torrovio.foundation.datasource.network.base_entity;

/**
 * The answer to a verification-code request. No caller reads a field of it; only the envelope's
 * code and msg matter.
 */
public class VerificationCodeEntity {
}
