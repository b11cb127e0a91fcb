/*
 * Keeps an EditText in a fixed money or percentage format, "CUR 12.34" or "12.34 %", and treats
 * typed digits as hundredths that shift in from the right. beforeTextChanged records the old
 * amount in hundredths. onTextChanged rebuilds the text from the new digits, or restores the old
 * amount on bad input, and picks a cursor position. afterTextChanged then applies that position
 * and notifies the optional listener. The ignore flag stops the watcher from reacting to the
 * setText calls it makes itself.
 */
package com.zalvario.wama.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalvario.wama.utility.TextWatcherListener;

import java.math.BigDecimal;
import java.text.MessageFormat;

public class PriceTextWatcher implements TextWatcher {

    public static final int MAX_LENGTH = 7;
    private static final BigDecimal ONE_HUNDRED = new BigDecimal("100");
    private String currency;
    /**
     * True while the watcher rewrites the text itself, so a nested onTextChanged returns at once.
     */
    private boolean ignore;
    /**
     * Set when the text before a change was empty, so the first digits build a fresh amount.
     */
    private boolean firstInput;
    /**
     * Amount before the current change in whole hundredths: "EUR 12.34" gives 1234, and unparsable
     * text gives zero.
     */
    private BigDecimal value;
    private EditText editText;
    private TextWatcherListener listener;
    private int position;

    private String percentageSymbol = "%";
    private boolean isPercentage;

    public PriceTextWatcher(String currency, EditText editText) {
        this(currency, editText, false, false);
    }

    /**
     * The boolean is forwarded as the percentage flag, and the text is not pre-filled.
     */
    public PriceTextWatcher(String currency, EditText editText, boolean constructEditText) {
        this(currency, editText, false, constructEditText);
    }

    public PriceTextWatcher(String currency, EditText editText, TextWatcherListener listener) {
        this(currency, editText, false, false);
        this.listener = listener;
    }

    public PriceTextWatcher(String currency, EditText editText, boolean constructEditText, TextWatcherListener listener) {
        this(currency, editText, false, constructEditText);
        this.listener = listener;
    }

    public PriceTextWatcher(String currency, EditText editText, boolean constructEditText, boolean isPercentage) {


        this.currency = currency;
        this.ignore = false;
        this.firstInput = false;
        this.position = 0;
        this.editText = editText;
        // The pre-fill is written before the watcher is registered, so it triggers none of the
        // watcher's callbacks.
        if (constructEditText) {
            if (isPercentage) {
                editText.setText(MessageFormat.format("{0} {1}", BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toString(), this.percentageSymbol));
            } else {
                editText.setText(MessageFormat.format("{0} {1}", this.currency, BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            }
        }
        this.editText.addTextChangedListener(this);
        this.isPercentage = isPercentage;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        String sequenceAsString = sequence.toString().trim();
        int lenght = sequenceAsString.length();
        if (lenght == 0) {
            this.firstInput = true;
            this.value = BigDecimal.ZERO;
        } else {
            // The text must split into exactly two space-separated parts, with the amount first
            // for percentages and second for currency; a currency containing a space yields more
            // parts and a zero amount.
            String[] sequenceSplitted = sequenceAsString.split(" ");
            if (sequenceSplitted.length != 2) {
                this.value = BigDecimal.ZERO;
            } else {
                try {
                    BigDecimal divisor = new BigDecimal(sequenceSplitted[isPercentage ? 0 : 1]).multiply(ONE_HUNDRED).setScale(0, BigDecimal.ROUND_HALF_UP);
                    this.value = divisor;
                } catch (NumberFormatException ex) {
                    this.value = BigDecimal.ZERO;
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (this.ignore) {
            return;
        }
        this.ignore = true;
        StringBuffer buffer = new StringBuffer(sequence.toString());
        // Turns the old amount back into display form, 1234 becoming 12.34, so it can restore the
        // text on bad input.
        BigDecimal old = this.value.divide(ONE_HUNDRED, 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal valueTyped = null;
        try {
            // Only the inserted characters are parsed. A typed letter restores the old text, while
            // a deletion (count 0) leaves valueTyped null and continues.
            valueTyped = new BigDecimal(buffer.subSequence(start, start + count).toString());
        } catch (NumberFormatException ex) {
            if (count == 0) {
                valueTyped = null;
            } else {
                this.resetAll(old);
                return;
            }
        }
        // Typing into an empty field: typing 5 with currency EUR gives "EUR 0.05". The cursor goes
        // to the end, or to just before " %" for a percentage.
        if (firstInput && valueTyped != null) {
            StringBuffer newText;
            if (isPercentage) {
                newText = new StringBuffer(MessageFormat.format("{0} {1}", valueTyped.divide(ONE_HUNDRED, 2, BigDecimal.ROUND_HALF_UP).toString(), this.percentageSymbol));
            } else {
                newText = new StringBuffer(MessageFormat.format("{0} {1}", this.currency, valueTyped.divide(ONE_HUNDRED, 2, BigDecimal.ROUND_HALF_UP).toString()));
            }
            this.editText.setText(newText);
            this.firstInput = false;
            this.ignore = false;
            this.position = newText.length() - (isPercentage ? 2 : 0);
        } else {
            String[] sequenceSplitted = buffer.toString().split(" ");
            if (sequenceSplitted.length != 2) {
                this.resetAll(old);
            } else {
                try {
                    // Dropping the dot turns the whole amount into hundredths. Typing 5 at the end
                    // of "EUR 12.34" gives 12345, shown as "EUR 123.45"; deleting the 4 instead
                    // gives 123, shown as "EUR 1.23".
                    BigDecimal newValue = new BigDecimal(sequenceSplitted[isPercentage ? 0 : 1].replace(".", "")).divide(ONE_HUNDRED, 2, BigDecimal.ROUND_HALF_UP);
                    String newText;
                    if (isPercentage) {
                        newText = MessageFormat.format("{0} {1}", newValue.toString(), this.percentageSymbol);
                    } else {
                        newText = MessageFormat.format("{0} {1}", this.currency, newValue.toString());
                    }
                    // A percentage longer than seven characters loses its first character, so
                    // "123.45 %" becomes "23.45 %".
                    if (isPercentage && newText.length() > MAX_LENGTH) {
                        newText = newText.substring(1);
                    }
                    this.editText.setText(newText);
                    int addedAmount = 1;
                    // While the new text has at most six characters, the cursor lands one past
                    // start after a deletion and at start after an insertion. For longer text it
                    // lands at start after a deletion and after the inserted characters for an
                    // insertion.
                    if (count == 0) {
                        this.position = start + (newText.length() <= MAX_LENGTH - 1 ? addedAmount : 0);
                    } else {
                        this.position = start + (newText.length() <= MAX_LENGTH - 1 ? 0 : count);
                    }
                } catch (NumberFormatException ex) {
                    this.resetAll(old);
                    return;
                }
            }
            this.ignore = false;
        }
    }

    private void resetAll(BigDecimal old) {
        String newValue;
        if (this.isPercentage) {
            newValue = MessageFormat.format("{0} {1}", old.toString(), this.percentageSymbol);
        } else {
            newValue = MessageFormat.format("{0} {1}", this.currency, old.toString());
        }
        this.editText.setText(newValue);
        this.position = newValue.length() - (this.isPercentage ? 2 : 0);
        this.ignore = false;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int len = this.editText.getText().toString().length();
        // A position past the end is clamped to the end, or to just before " %" for a percentage.
        int selectionPosition = position > len ? len - (this.isPercentage ? 2 : 0) : position;
        this.editText.setSelection(selectionPosition <= len ? selectionPosition : len);
        if (this.listener != null) {
            listener.onTextChanged(this.editText);
        }
    }

    public void clearTextEdit() {
        // ignore stays set across setText(null) so the clear is not reformatted; the next edit
        // then starts from empty text and counts as first input.
        this.ignore = true;
        this.position = 0;
        this.editText.setText(null);
        this.ignore = false;
    }

    /**
     * The two formats put the amount on different sides of the space, so switching clears the
     * field.
     */
    public void setPercentage(boolean isPercentage) {
        this.isPercentage = isPercentage;
        this.clearTextEdit();
    }
}
