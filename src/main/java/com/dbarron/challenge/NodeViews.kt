/*
 * Turns the recorded tree of UI nodes into Android views, one view for each node and recursing
 * into children. Buttons and fields call the node's own handler first, then onAction, which in
 * MainActivity composes again and redraws the whole tree.
 */
package com.dbarron.challenge

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import unnamed.UiNode

/**
 * The plain renderer: shows the tree the Compose stand-in records as Android views. A click or an
 * edit calls the code's handler, then [onAction] composes again.
 */
class NodeViews(private val context: Context, private val onAction: () -> Unit) {
    fun render(node: UiNode): View = when (node.kind) {
        "text" -> TextView(context).apply { text = node.text }
        "button", "outlinedButton", "textButton", "chip", "navItem" -> Button(context).apply {
            text = node.label()
            // A button without a handler is shown disabled, even when its node is enabled.
            isEnabled = node.enabled && node.onClick != null
            isSelected = node.selected
            // A selected chip or item is shown with blue text.
            if (node.selected) setTextColor(Color.BLUE)
            setOnClickListener {
                node.onClick?.invoke()
                // Called after the handler so that the redraw shows the state the handler wrote.
                onAction()
            }
        }
        "textField" -> EditText(context).apply {
            hint = node.label
            // The text is set before the watcher is added, so filling in the value doesn't count
            // as an edit.
            setText(node.value)
            isEnabled = node.enabled
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable) {
                    // Called on every change, so each keystroke writes the state and triggers a
                    // redraw.
                    node.onValueChange?.invoke(s.toString())
                    onAction()
                }
            })
        }
        "icon", "image" -> TextView(context).apply { text = "[${node.text ?: node.kind}]" }
        "divider" -> View(context).apply {
            setBackgroundColor(Color.GRAY)
            // A one-pixel gray line.
            minimumHeight = 1
        }
        "progress" -> ProgressBar(context)
        "spacer" -> Space(context)
        else -> LinearLayout(context).apply {
            // Any kind not matched above becomes a layout: horizontal only for "row", vertical for
            // everything else.
            orientation = if (node.kind == "row") LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            node.children.forEach { addView(render(it)) }
        }
    }
}
