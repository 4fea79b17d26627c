package app.ui.controller;

/**
 * メンバを持たないインタフェース
 */
public interface ActionHandler {
}
