package com.assaabloy.seos.access;

import com.assaabloy.seos.access.commands.Command;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.domain.SelectionResult;

/** A session with a selected Seos application: runs commands until closed. */
public interface Session {
    <T> CommandResult<T> execute(Command<T> command);

    void reSelect(SessionParameters parameters) throws SessionException;

    SelectionResult selectionResult();

    void close();

    boolean isOpen();
}
