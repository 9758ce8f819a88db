/*
 * Holds cipher settings in public mutable fields with preset defaults and turns them into a
 * CipherConfig. Callers chain the setters, each of which writes one field and returns the same
 * builder, then call build. Fields without a setter, such as keySize or iterations, can still be
 * assigned directly.
 */
package app.crypto

class CipherConfigBuilder {

    @JvmField
    var algorithm: CipherConfig.Algorithm = CipherConfig.Algorithm.AES
    @JvmField
    var mode: CipherConfig.BlockMode = CipherConfig.BlockMode.CTR
    @JvmField
    var padding: CipherConfig.Padding = CipherConfig.Padding.NO_PADDING

    @JvmField
    var keySize: CipherConfig.KeySize = CipherConfig.KeySize.BITS_256

    @JvmField
    var keyDerivation: CipherConfig.KeyDerivation = CipherConfig.KeyDerivation.PBKDF_2_WITH_HMAC_SHA_512

    @JvmField
    var macAlgorithm: CipherConfig.MacAlgorithm = CipherConfig.MacAlgorithm.HMAC_SHA_512

    /**
     * Any Int is accepted here and through setSaltLength, with no range check.
     */
    @JvmField
    var saltLength: Int = 16
    @JvmField
    var ivSize: CipherConfig.IvSize = CipherConfig.IvSize.BITS_128
    @JvmField
    var iterations: Int = 10000

    /**
     * Fields are read when build is called, so later changes to this builder affect only configs
     * built afterwards.
     */
    fun build(): CipherConfig = CipherConfig(
        algorithm,
        mode,
        padding,
        keySize,
        keyDerivation,
        macAlgorithm,
        saltLength,
        ivSize,
        iterations
    )

    fun setAlgorithm(algorithm: CipherConfig.Algorithm): CipherConfigBuilder {
        this.algorithm = algorithm
        return this
    }

    fun setSaltLength(length: Int): CipherConfigBuilder {
        saltLength = length
        return this
    }

    fun setMode(mode: CipherConfig.BlockMode): CipherConfigBuilder {
        this.mode = mode
        return this
    }

    fun setPadding(padding: CipherConfig.Padding): CipherConfigBuilder {
        this.padding = padding
        return this
    }
}
