package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.ApduResult;

/** The answer to a command: the response APDU and the data the command parsed from it. */
public final class CommandResult<T> {
    private final ApduResult apduResult;
    private final T responseData;

    public CommandResult(ApduResult apduResult, T responseData) {
        this.apduResult = apduResult;
        this.responseData = responseData;
    }

    public ApduResult apduResult() {
        return apduResult;
    }

    public T responseData() {
        return responseData;
    }
}
