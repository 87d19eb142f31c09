package configdata

import android.content.Context
import androidx.datastore.core.DataStore
import app.calratra.android.data.config.local.model.LocalConfigDTO
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.J1_2
import concurrency.CoroutineLauncher
import dispatch.IoDispatcher
import parsing.JsonFormat
import storage.StreamSerializer
import strings.StringUtils

import java.io.InputStream
import java.io.OutputStream

object ConfigLocalSerializer : StreamSerializer {
    override val defaultValue: LocalConfigDTO = LocalConfigDTO()

    /**
     * Any value that is not a LocalConfigDTO fails the cast with an exception before anything is
     * written.
     */
    override suspend fun writeTo(t: Any?, output: OutputStream) {
        val dto = t as LocalConfigDTO
        // Writing runs on the IO dispatcher so stream output does not block the calling
        // coroutine's thread.
        CoroutineLauncher.withDispatcher(IoDispatcher) {
            dto.writeLocalConfig(output)
        }
    }

    override fun readFrom(inputStream: InputStream): Any {
        // Unreadable or malformed stored config falls back to the defaults
        return try {
            val text =
                StringUtils.toText(J1_2.y(inputStream))
            // The whole stream is read into text first, so a truncated file surfaces as a decode
            // failure.
            JsonFormat.standard.decode(LocalConfigDTO.serializer(), text)
        } catch (e: Exception) {
            // Any exception here yields the default config rather than failing the DataStore read.
            defaultValue
        }
    }

    private val Context.configLocalDataStore: DataStore<LocalConfigDTO> by e_2.t(
        "calratra_local_config",
        ConfigLocalSerializer
    )
}
