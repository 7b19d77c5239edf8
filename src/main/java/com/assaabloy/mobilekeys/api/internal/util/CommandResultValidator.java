package com.assaabloy.mobilekeys.api.internal.util;

import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.util.SeosException;

/** Checks that a command to the secure element succeeded. */
public final class CommandResultValidator {
    private CommandResultValidator() {
    }

    /** Throws a SeosException with {@code message} unless the result's status word is a success. */
    public static void validate(CommandResult<?> result, String message) {
        if (!result.apduResult().isValidStatus()) {
            throw new SeosException(message);
        }
    }
}
