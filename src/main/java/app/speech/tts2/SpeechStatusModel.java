/*
 * An empty class with no fields, methods or behaviour.
 */
package app.speech.tts2;

public class SpeechStatusModel {
}
