/*
 * Builds one CREATE FILE APDU for an ADF by concatenating the TLV encodings of its objects.
 */
package com.assaabloy.seos.access.commands;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.domain.Adf;
import com.assaabloy.seos.access.domain.SelectionResult;
import com.assaabloy.seos.access.domain.WritableSeosObject;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;

/** Application management request: creates an ADF from its objects, written in priority order (CREATE FILE, INS E0). */
class AmrCommand extends VoidResultCommand {
    private final Adf adf;

    AmrCommand(Adf adf) {
        this.adf = adf;
    }

    @Override
    public ApduCommand createCommand(SelectionResult selectionResult) {
        // Sorts a copy so the ADF's own object list keeps its order. List.sort is stable, so
        // objects of equal priority stay in ADF order.
        List<WritableSeosObject> objects = new ArrayList<>(adf.objects());
        objects.sort(Comparator.comparing(WritableSeosObject::amrObjectPriority));
        FluentOutputStream data = new FluentOutputStream();
        for (WritableSeosObject object : objects) {
            // An object with empty data is left out unless it asks to be written empty.
            if (object.writeEmpty() || object.seosData().length > 0) {
                data.write(object.tlvEncode());
            }
        }
        return new ApduCommand((byte) 0x00, (byte) 0xE0, (byte) 0, (byte) 0, data.toByteArray(), null);
    }
}
