/*
 * Holds a recorded voice file, which may be null, and its duration as a Long.
 */
package app.calratra.android.core.services.voiceRecorder.model

import java.io.File

data class VoiceFileModel( val file: File? , val duration: Long )
