package media.mpegps.extractor;

/**
 * Contract for payload readers given the shared timestamp adjuster, the output and a track id
 * source.
 */
public interface PsPayloadReader {
  void consume(n0.n_2 data);

  void init(n0.s timestampAdjuster, M0.q_2 output, TrackIdGenerator idGenerator);

}
