/*
 * Declares the shape of a binding over two switches and a seek bar. A subclass passes the views it
 * finds to the constructor, which keeps them in final fields, and implements setState and
 * setActions. getState returns the state field as it stands, which is null until something assigns
 * it.
 */
package app.databinding2;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import lib.kit.app.ui.speech.action.SettingsActions;
import lib.kit.app.ui.speech.action.SettingsState;
import com.yx.recordIdentify.ui.SwitchButton;

public abstract class SettingsBinding extends ViewDataBinding {

	public final SwitchButton firstSwitch;
	public final SwitchButton secondSwitch;
	public final SeekBar volumeSeekBar;

	public SettingsState state;
	public SettingsActions actions;
	
	public SettingsBinding(Object bindingComponent, View root, int localFieldCount, SwitchButton firstSwitch, SwitchButton secondSwitch, SeekBar volumeSeekBar) {
		super(bindingComponent, root, localFieldCount);
		this.firstSwitch = firstSwitch;
		this.secondSwitch = secondSwitch;
		this.volumeSeekBar = volumeSeekBar;
	}
	
	public SettingsState getState() {
		return state;
	}

	public abstract void setState(SettingsState state);
	public abstract void setActions(SettingsActions actions);
}
