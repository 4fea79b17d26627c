/*
 * The public no-argument constructor delegates to the private one, so the state passed to x and
 * the viewModel field start out as the same object.
 */
package app.ui.controller;

import b.o.a.x;

/**
 * ControllerStateを生成して親クラスに渡し、メンバにも保持する
 */
public class ControllerHolder extends x {
    /**
     * メンバにControllerStateを持つ
     */
    public ControllerState viewModel;

    /**
     * コンストラクタ
     */
    public ControllerHolder() {
        this(new ControllerState());
    }

    // 親クラスに渡したものと同じインスタンスを保持する
    private ControllerHolder(ControllerState state) {
        super(state);
        viewModel = state;
    }
}
