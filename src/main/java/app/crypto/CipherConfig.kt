package app.crypto

/**
 * The settings a FileCipher encrypts and decrypts with: the cipher transformation (algorithm,
 * block mode, padding), the key size, how the key is derived from the password, the MAC that
 * guards the file, and the salt, IV and iteration counts. Encrypting and decrypting one file need
 * the same config.
 */
class CipherConfig(
    val algorithm: Algorithm,
    val mode: BlockMode,
    val padding: Padding,
    val keySize: KeySize,
    val keyDerivation: KeyDerivation,
    val macAlgorithm: MacAlgorithm,
    val saltLength: Int,
    val ivSize: IvSize,
    val iterations: Int,
) {

    /** The javax.crypto transformation, e.g. "AES/CBC/PKCS5Padding". */
    val transformation: String
        get() = "${algorithm.value}/${mode.value}/${padding.value}"

    enum class Algorithm(val value: String) {
        AES("AES"),
    }

    enum class BlockMode(val value: String) {
        CBC("CBC"),
        CTR("CTR"),
    }

    enum class Padding(val value: String) {
        NO_PADDING("NoPadding"),
        PKCS5_PADDING("PKCS5Padding"),
    }

    enum class KeySize(val bits: Int) {
        BITS_128(128),
        BITS_192(192),
        BITS_256(256),
    }

    enum class KeyDerivation(val value: String) {
        PBKDF_2_WITH_HMAC_SHA_256("PBKDF2WithHmacSHA256"),
        PBKDF_2_WITH_HMAC_SHA_512("PBKDF2WithHmacSHA512"),
    }

    enum class MacAlgorithm(val value: String) {
        HMAC_SHA_256("HmacSHA256"),
        HMAC_SHA_512("HmacSHA512"),
    }

    enum class IvSize(val bits: Int) {
        BITS_128(128),
    }
}
