/*
 * Converts a server InputD into an Input view object chosen by its type string. A call type
 * becomes a CallInput that carries name, title, required flag and maximum length, and any other
 * parsed type becomes an empty UnknownInput.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import android.text.TextUtils;

import javax.inject.Inject;

import ru.velsalin.childmonitor.model.dto.InputD;
import ru.velsalin.childmonitor.presenter.vo.CallInput;
import ru.velsalin.childmonitor.presenter.vo.Input;
import ru.velsalin.childmonitor.presenter.vo.UnknownInput;

import rx.functions.Func1;

public class InputMapper extends BaseMapper implements Func1<InputD, Input> {

    @Inject
    public InputMapper() {
    }

    @Override
    public Input call(InputD d) {
        // A null InputD maps to null, but a present one must have a type.
        if (d == null)
            return null;
        // An empty or null type is treated as a bad server response and throws.
        if (TextUtils.isEmpty(d.getType())) {
            throw new RuntimeException("Incorrect server response:  inputD with empty type");
        }
        final Input.Type type = Input.Type.parseType(d.getType());
        switch (type) {
            case CALL:{
                CallInput result=new CallInput();
                result.setName(d.getName());
                // Any nonzero value means required.
                result.setRequired(d.getRequired()!=0);
                result.setTitle(d.getTitle());
                result.setMaxLength(d.getMaxLength());
                return result;
            }
            // The default label shares the UNKNOWN branch, so any type other than CALL gives an
            // UnknownInput.
            default:
            case UNKNOWN:
                return new UnknownInput();
        }
    }
}
