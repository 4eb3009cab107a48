/*
 * An EditText that rewrites its own text on every change: it strips the separator string and
 * re-inserts it before each zero-based character position listed in the spaceIndex attribute, then
 * puts the cursor back in a matching spot. A TextWatcher, installed by the two-argument
 * constructor through editTextLintener, does the work. Its isChange flag lets it tell its own
 * setText calls from user edits. The optional AfterTextChangedListener receives the text with
 * every separator removed.
 */
package com.welsavel.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.welsavel.android.R;

import java.util.ArrayList;
import java.util.List;

public class SpaceEditText extends EditText {

    private String spaceChar = " ";
    /**
     * Comma-separated list of positions from the layout attribute, parsed into indexList;
     * positions count characters of the text with separators removed.
     */
    private String spaceIndex = "";
    private List<Integer> indexList = new ArrayList<>();
    private AfterTextChangedListener listener = null;

    public SpaceEditText(Context context) {
        super(context);
    }

    public SpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpaceEditText);
        spaceChar = ta.hasValue(R.styleable.SpaceEditText_spaceChar) ? ta.getString(R.styleable.SpaceEditText_spaceChar) : spaceChar;
        spaceIndex = ta.getString(R.styleable.SpaceEditText_spaceIndex);
        ta.recycle();
        if (!TextUtils.isEmpty(spaceIndex)) {
            for (String str : spaceIndex.split(",")) {
                // Each entry must be a plain integer; anything else, including a space after a
                // comma, makes parseInt throw NumberFormatException.
                indexList.add(Integer.parseInt(str));
            }
        }
        System.out.println("spaceChar:" + spaceChar);
        System.out.println("indexList:" + indexList);
        editTextLintener();
    }

    public SpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void editTextLintener() {
        this.addTextChangedListener(new TextWatcher() {
            // Length before the current change, recorded in beforeTextChanged, so onTextChanged
            // can tell a growing edit from a shrinking or same-length one.
            int lastLength = 0;
            // True while the watcher is handling a change it caused itself through setText, so
            // that pass is not reformatted again.
            private boolean isChange = false;

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int length = s.length();
                if (!isChange) {
                    int endPoint = getSelectionEnd();
                    if (lastLength < length) {//text grew: re-insert spaces, step the cursor past a space before it
                        isChange = true;
                        String newText = s.toString();
                        newText = addSpace(newText);
                        int selection = endPoint;
                        // Steps the cursor past a separator that now sits just before it. With
                        // indexList [4], text "1234 5" and the cursor after "1234", typing x gives
                        // s "1234x 5" with endPoint 5; addSpace yields "1234 x5", and charAt(4) is
                        // the separator, so selection becomes 6, right after x. Only the first
                        // character of spaceChar is compared.
                        if (endPoint > 0 && endPoint < newText.length() && newText.charAt(endPoint - 1) == spaceChar.charAt(0)) {
                            selection++;
                        }
                        setText(newText);
                        // The setText above runs the watcher again; that nested onTextChanged
                        // clears isChange and the nested afterTextChanged reports to the listener.
                        // Setting it back to true makes the outer afterTextChanged skip instead of
                        // reporting a second time.
                        isChange = true;
                        // When the cursor was at the end of the text, it goes to the end of the
                        // reformatted text.
                        if (endPoint < length) {
                            setSelection(selection);
                        } else {
                            setSelection(newText.length());
                        }
                    } else {//text shrank: a space right before the cursor is removed as well
                        isChange = true;
                        String newText = s.toString();
                        int selection = endPoint;
                        // Backspace that leaves a separator before the cursor removes it too: with
                        // "1234 5" and the last digit deleted, s is "1234 " with endPoint 5, so
                        // newText becomes "1234" and the cursor lands at 4.
                        if (endPoint > 0 && newText.charAt(endPoint - 1) == spaceChar.charAt(0)) {
                            newText = newText.substring(0, endPoint - 1) + newText.substring(endPoint, newText.length());
                            selection = endPoint - 1;
                        }
                        newText = addSpace(newText);
                        setText(newText);
                        isChange = true;
                        if (endPoint < length) {
                            setSelection(selection);
                        } else {
                            setSelection(newText.length());
                        }
                    }
                } else {
                    isChange = false;
                }
            }

            private String addSpace(String text) {
                // Removes every occurrence of spaceChar, then inserts it before each index found
                // in indexList; with indexList [3,7], "12345678" becomes "123 4567 8". Indexes
                // beyond the text length add nothing.
                text = text.toString().replace(spaceChar, "");
                char[] chars = text.toCharArray();
                StringBuffer sb = new StringBuffer("");
                for (int i = 0; i < chars.length; i++) {
                    if (indexList.contains(i)) {
                        sb.append(spaceChar);
                    }
                    sb.append(chars[i]);
                }
                return sb.toString();
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
            }

            public void afterTextChanged(Editable s) {
                if (!isChange) {
                    if (listener != null) {
                        listener.afterTextChanged(s.toString().replace(spaceChar, ""));
                    }
                } else {
                    isChange = false;
                }
            }
        });

    }

    /**
     * The listener is called once per edit, with every spaceChar removed from the text.
     */
    public void setAfterTextChangedListener(AfterTextChangedListener listener) {
        this.listener = listener;
    }


    public interface AfterTextChangedListener {
        void afterTextChanged(String s);
    }
}
