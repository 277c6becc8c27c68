/*
 * Produces an endless stream of 32-character hex nonces into NonceSettings.nonceChannel. generate
 * picks a seed source in order: the system property, the NonceSettings.providerNames list, the JDK
 * strong instance, then the default. It uses that source to seed a SHA1PRNG. Each round mixes
 * source bytes into SHA1PRNG output, reseeds, hex-encodes the result, splits it into nonces,
 * shuffles them and sends the first half of the slots. The channel is closed when the loop ends,
 * with the causing exception when there is one.
 */
package unnamed

import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.channels.SendChannel
import io.ktor.util.hex

// Keeps filling the shared channel with shuffled hex nonces, reseeding the generator periodically.
class SecureRandomGenerator {
    public suspend fun generate() {
        val channel: SendChannel<String> = NonceSettings.nonceChannel
        val nonces = arrayOfNulls<String>(NonceSettings.nonceCount * 2)
        val logger = NonceSettings.logger
        // This system property picks the provider first. An unknown name falls through to the list
        // in NonceSettings.providerNames.
        val name = System.getProperty("io.ktor.random.secure.random.provider")

        var secureRandom: SecureRandom? = null

        if (name != null) {
            secureRandom = try {
                SecureRandom.getInstance(name)
            } catch (cause: NoSuchAlgorithmException) {
                null
            }
        }

        if (secureRandom == null) {
            // firstOrNull only stops at the first provider that resolves, and the match itself is
            // kept in secureRandom. A null entry in the list means the platform default
            // SecureRandom().
            NonceSettings.providerNames.firstOrNull { providerName: String? ->
                secureRandom = try {
                    if (providerName != null) {
                        SecureRandom.getInstance(providerName)
                    } else {
                        SecureRandom()
                    }
                } catch (cause: NoSuchAlgorithmException) {
                    null
                }

                secureRandom != null
            }
        }


        val source = secureRandom ?: run {
            logger.debug("None of the ${NonceSettings.providerNames.joinToString()} found, falling back to the JDK strong default")
            val strong = try {
                SecureRandom.getInstanceStrong()
            } catch (cause: NoSuchAlgorithmException) {
                null
            } catch (cause: NoSuchMethodError) {
                null
            }
            strong ?: run {
                logger.debug("None of the JDK determined strong SecureRandom providers were available, falling back to the default")
                val fallback = try {
                    SecureRandom()
                } catch (cause: NoSuchAlgorithmException) {
                    null
                }
                fallback ?: error("No SecureRandom implementation found")
            }
        }

        val sha1prng = SecureRandom.getInstance("SHA1PRNG")
        // random only drives the shuffle below, drawing from the same SHA1PRNG that produces the
        // nonce bytes.
        val random = sha1prng.asKotlinRandom()
        // buffer holds one byte for every NonceSettings.bufferFactor bytes of counterBuffer, so row * NonceSettings.bufferFactor in the loop
        // below stays inside counterBuffer.
        val buffer = ByteArray(NonceSettings.nonceCount * 16 / NonceSettings.bufferFactor)
        val counterBuffer = ByteArray(NonceSettings.nonceCount * 16)


        sha1prng.setSeed(source.generateSeed(NonceSettings.seedByteCount))

        // Starting at zero makes now - lastSeedTime exceed the period on the first round, unless
        // the period is longer than the current epoch time.
        var lastSeedTime = 0L
        try {
            while (true) {
                source.nextBytes(buffer)
                sha1prng.nextBytes(counterBuffer)

                // With nonceCount 4 and bufferFactor 4, counterBuffer has 64 bytes and buffer has
                // 16. Bytes 0, 4, …, 60 then come from source and the rest come from SHA1PRNG.
                for (row in buffer.indices) {
                    counterBuffer[row * NonceSettings.bufferFactor] = buffer[row]
                }

                val now = System.currentTimeMillis()
                // Once more than NonceSettings.reseedPeriodMillis ms have passed, SHA1PRNG is reseeded from source. Otherwise
                // this round's source bytes are fed back as seed.
                if (now - lastSeedTime > NonceSettings.reseedPeriodMillis) {
                    // SecureRandom.setSeed adds to the existing seed rather than replacing it, so
                    // the negative elapsed time is mixed in before the fresh seed.
                    sha1prng.setSeed(lastSeedTime - now)

                    val newSeed = source.generateSeed(NonceSettings.seedByteCount)
                    sha1prng.setSeed(newSeed)
                    lastSeedTime = now
                } else {
                    sha1prng.setSeed(buffer)
                }

                val randomString = hex(counterBuffer)

                // Every 32 hex characters encode 16 bytes, so 64 bytes give four nonces in slots 0
                // to 3. Slots from nonceCount upward stay null until the shuffle moves values
                // there.
                for (i in 0 until randomString.length / 32) {
                    nonces[i] = randomString.substring(i * 32, i * 32 + 32)
                }

                // This is a Fisher-Yates shuffle over the whole doubled array, so null slots can
                // land in the first half.
                for (i in nonces.lastIndex downTo 1) {
                    val index = random.nextInt(i + 1)

                    val temp = nonces[i]
                    nonces[i] = nonces[index]
                    nonces[index] = temp
                }

                val size = nonces.size / 2

                for (i in 0 until size) {
                    val elem = nonces[i]
                    // Null or empty slots are skipped, so a round can send fewer than nonceCount
                    // nonces.
                    if (elem != null && elem.isNotEmpty()) {
                        channel.send(elem)
                    }
                }
            }
        } catch (cause: Throwable) {
            channel.close(cause)
        } finally {
            channel.close()
        }
    }
}
