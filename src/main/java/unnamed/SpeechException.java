/*
 * A checked exception with no fields that startListening declares; SpeechUnavailableException
 * extends it.
 */
package unnamed;

public class SpeechException extends Exception {
}
