package unnamed;

/**
 * Thrown when the device offers no speech recognition.
 */
public class SpeechUnavailableException extends SpeechException {
}
