// Stands in for ktor-utils' nonce generator settings (the values beside generateNonce, not public):
// logger, SecureRandom provider names, reseed period, sizes and the channel the nonces go to.
package unnamed

import io.ktor.util.logging.KtorSimpleLogger
import kotlinx.coroutines.channels.Channel
import org.slf4j.Logger

object NonceSettings {
    val logger: Logger = KtorSimpleLogger("io.ktor.util.random")
    val providerNames: List<String?> = listOf("NativePRNGNonBlocking", "WINDOWS-PRNG", "DRBG")
    const val reseedPeriodMillis: Long = 30_000L
    const val nonceCount: Int = 64
    const val seedByteCount: Int = 256
    const val bufferFactor: Int = 4
    val nonceChannel: Channel<String> = Channel(1024)
}
