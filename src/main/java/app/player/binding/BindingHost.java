/*
 * Marker interface with no methods; AudioPlayerModel's constructor takes one.
 */
package app.player.binding;

public interface BindingHost {
}
