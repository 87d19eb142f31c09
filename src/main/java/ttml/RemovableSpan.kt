package ttml

/** Marks text that is dropped when a cue is built (e.g. whitespace between TTML elements). */
class RemovableSpan
