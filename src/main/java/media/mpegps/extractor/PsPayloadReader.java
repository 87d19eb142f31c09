/*
 * Contract for a payload reader: init supplies a timestamp adjuster, output and track id
 * generator, and consume receives data buffers.
 */
package media.mpegps.extractor;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator;

public interface PsPayloadReader {
  void consume(ParsableByteArray data);

  void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);

}
