/*
 * Models one bookable amenity component with its time slots, neighboring components and optional
 * linked feature. Gson fills it from JSON, and it is passed between Android components as a
 * Parcelable. Slot carries the booking state, and its closed checks combine server flags with an
 * expiration time compared against the device clock. Each Parcelable writes and reads its fields
 * in one fixed order, so a type's writeToParcel and its Parcel constructor must change together.
 * Slot, Event and NeighborSlots parcel one another, so a parcelled Slot carries its event and its
 * adjacent slots along.
 */
package com.tordeno.android.golfer.amenities.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.util.ContextUtilKt;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.util.StringUtil;

import java.net.URL;
import java.util.ArrayList;

public class AmenityComponent implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("detail")
    public String detail;

    @SerializedName("bannerImage")
    public URL bannerImage;

    @SerializedName("linkedFeatureConfig")
    public String linkedFeatureConfig;

    @SerializedName("slots")
    public ArrayList<Slot> slots;

    @SerializedName("nextComponent")
    public Neighbor nextComponent;

    @SerializedName("previousComponent")
    public Neighbor previousComponent;

    /**
     * Parses linkedFeatureConfig into a new action on every call. Any exception thrown by the
     * ExecutableAction constructor is swallowed and null is returned, so callers must check the
     * result for null.
     */
    public ExecutableAction getLinkedFeatureAction() {
        ExecutableAction action;
        try {
            action = new ExecutableAction(linkedFeatureConfig, true);
        } catch (Exception e) {
            action = null;
        }
        return action;
    }

    /**
     * True only for a non-null, non-empty list; getFirstSlot relies on this check to avoid an
     * index error on an empty list.
     */
    public boolean hasSlots() {
        return slots != null && !slots.isEmpty();
    }

    /**
     * Stamps this component's name onto the first slot before returning it. This changes the list
     * element itself, so the name stays set on later reads of slots. Returns null when there are
     * no slots.
     */
    public Slot getFirstSlot() {
        if (hasSlots()) {
            Slot slot = slots.get(0);
            slot.componentName = name;
            return slot;
        }

        return null;
    }

    /**
     * Refers to an adjacent component by id and name; its componentId is an int, while
     * AmenityComponent.id is a String.
     */
    public static class Neighbor implements Parcelable {
        @SerializedName("componentId")
        public int componentId;

        @SerializedName("componentName")
        public String componentName;

        /**
         * Reads componentId and then componentName, the same order in which writeToParcel writes
         * them.
         */
        protected Neighbor(Parcel in) {
            componentId = in.readInt();
            componentName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(componentId);
            dest.writeString(componentName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Neighbor> CREATOR = new Creator<Neighbor>() {
            @Override
            public Neighbor createFromParcel(Parcel in) {
                return new Neighbor(in);
            }

            @Override
            public Neighbor[] newArray(int size) {
                return new Neighbor[size];
            }
        };
    }

    public static class Slot implements Parcelable {

        @SerializedName("startTime")
        public int startTime;

        @SerializedName("endTime")
        public int endTime;

        @SerializedName("rawEndTime")
        public int rawEndTime;

        @SerializedName("expirationTime")
        public int expirationTime;

        @SerializedName("attendees")
        public ArrayList<AmenityAttendee> attendees;

        @SerializedName("componentId")
        public String componentId;

        @SerializedName("componentName")
        public String componentName;

        @SerializedName("blockedOut")
        public boolean blockedOut;

        @SerializedName("bookingClosed")
        private boolean bookingClosed; // Should not be accessed directly cause we also have to consider expiration time

        @SerializedName("event")
        public Event event;

        @SerializedName("title")
        public String title;

        @SerializedName("notes")
        public String notes;

        @SerializedName("linkedFeatureConfig")
        public String linkedFeatureConfig;

        public NeighborSlots neighborSlots;

        /**
         * Compares expirationTime with the current time in whole epoch seconds, and zero or
         * negative means no expiry. Example: with the clock at 1001 seconds, expirationTime 1000
         * gives true and 1002 gives false.
         */
        public boolean isTimeClosed() {
            return expirationTime > 0 && expirationTime <= (int) (System.currentTimeMillis() / 1000);
        }

        /**
         * Closed when either the server flag is set or the expiration has passed, so a slot can
         * turn closed on the device without new data from the server.
         */
        public boolean isBookingClosed() {
            return bookingClosed || isTimeClosed();
        }

        /**
         * Falls back to the literal "Booking Closed" whenever title fails
         * StringUtil.isStringValid, whatever the slot's real booking state is.
         */
        public String getSlotTitle() {
            return StringUtil.isStringValid(title) ? title : "Booking Closed";
        }

        /**
         * A slot with no event counts as unavailable. Unlike isEventBookingClosed, this check
         * ignores the expiration time.
         */
        public boolean isEventBookingNotAvailable() {
            return (event == null || event.bookingClosed);
        }

        public boolean isEventBookingClosed() {
            return (event == null || event.bookingClosed || isTimeClosed());
        }

        /**
         * Computes (rawEndTime - startTime) / 60 with integer division, or returns 0 when
         * rawEndTime is not positive. Example: start 3600 and rawEndTime 5430 give 30, and the
         * remainder of 30 is dropped.
         */
        public int eventDuration() {
            return rawEndTime > 0 ? (rawEndTime - startTime) / 60 : 0;
        }

        /**
         * Uses rawEndTime, not endTime, as the end of the range. It gets the application context
         * from ContextUtilKt, so callers need not pass one.
         */
        public String getDateTimeDisplay() {
            return DateUtil.convertDateRangeToString(ContextUtilKt.getApplicationContext(),
                    DateUtil.convertTimestampToDate(startTime), DateUtil.convertTimestampToDate(rawEndTime));
        }

        /**
         * Kept alongside the Parcel constructor so that slots can be built without a Parcel.
         */
        public Slot() {

        }

        /**
         * Must mirror writeToParcel field for field, including bookingClosed before blockedOut as
         * single bytes. A mismatch shifts every later read onto the wrong data.
         */
        protected Slot(Parcel in) {
            startTime = in.readInt();
            endTime = in.readInt();
            rawEndTime = in.readInt();
            expirationTime = in.readInt();
            attendees = in.createTypedArrayList(AmenityAttendee.CREATOR);
            componentId = in.readString();
            componentName = in.readString();
            bookingClosed = in.readByte() != 0;
            blockedOut = in.readByte() != 0;
            event = in.readParcelable(Event.class.getClassLoader());
            title = in.readString();
            notes = in.readString();
            linkedFeatureConfig = in.readString();
            neighborSlots = in.readParcelable(NeighborSlots.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(startTime);
            dest.writeInt(endTime);
            dest.writeInt(rawEndTime);
            dest.writeInt(expirationTime);
            dest.writeTypedList(attendees);
            dest.writeString(componentId);
            dest.writeString(componentName);
            dest.writeByte((byte) (bookingClosed ? 1 : 0));
            dest.writeByte((byte) (blockedOut ? 1 : 0));
            dest.writeParcelable(event, flags);
            dest.writeString(title);
            dest.writeString(notes);
            dest.writeString(linkedFeatureConfig);
            dest.writeParcelable(neighborSlots, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AmenityComponent.Slot> CREATOR = new Creator<AmenityComponent.Slot>() {
            @Override
            public AmenityComponent.Slot createFromParcel(Parcel in) {
                return new AmenityComponent.Slot(in);
            }

            @Override
            public AmenityComponent.Slot[] newArray(int size) {
                return new AmenityComponent.Slot[size];
            }
        };

        /**
         * Describes the event attached to a slot. Its bookingClosed flag feeds the slot's
         * isEventBookingNotAvailable and isEventBookingClosed checks.
         */
        public static class Event implements Parcelable {

            @SerializedName("eventId")
            public String id;

            @SerializedName("title")
            public String title;

            @SerializedName("imageUrl")
            public String imageUrl;

            @SerializedName("bookingClosed")
            public boolean bookingClosed;

            @SerializedName(("alreadyBooked"))
            public boolean alreadyBooked;

            @SerializedName("enableFaces")
            public boolean enableFaces;

            @SerializedName("executableActionConfig")
            public String linkedFeatureConfig;

            @SerializedName("registrationConfigurationId")
            public int registrationConfigurationId;

            @SerializedName("type")
            public EventType type;

            public Event() {

            }

            /**
             * Uses the same null-on-any-exception parsing as the component-level method, but reads
             * the event's own config, which Gson fills from executableActionConfig.
             */
            public ExecutableAction getLinkedFeatureAction() {
                ExecutableAction action;
                try {
                    action = new ExecutableAction(linkedFeatureConfig, true);
                } catch (Exception e) {
                    action = null;
                }
                return action;
            }

            /**
             * Reads the three strings, linkedFeatureConfig, the int id and then three flag bytes,
             * in the same order that writeToParcel writes them.
             */
            protected Event(Parcel in) {
                id = in.readString();
                title = in.readString();
                imageUrl = in.readString();
                linkedFeatureConfig = in.readString();
                registrationConfigurationId = in.readInt();
                bookingClosed = in.readByte() != 0;
                enableFaces = in.readByte() != 0;
                alreadyBooked = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(imageUrl);
                dest.writeString(linkedFeatureConfig);
                dest.writeInt(registrationConfigurationId);
                dest.writeByte((byte) (bookingClosed ? 1 : 0));
                dest.writeByte((byte) (enableFaces ? 1 : 0));
                dest.writeByte((byte) (alreadyBooked ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Event> CREATOR = new Creator<Event>() {
                @Override
                public Event createFromParcel(Parcel in) {
                    return new Event(in);
                }

                @Override
                public AmenityComponent.Slot.Event[] newArray(int size) {
                    return new Event[size];
                }
            };

        }

        /**
         * Gson maps the capitalized JSON strings through the annotations. eventTypeString serves
         * only valueFromString, and for OTHER it is an empty string.
         */
        public enum EventType {
            @SerializedName("Clinic")
            CLINIC("Clinic"),
            @SerializedName("Tournament")
            TOURNAMENT("Tournament"),
            @SerializedName("Lesson")
            LESSON("Lesson"),
            @SerializedName("Other")
            OTHER("");

            private final String eventTypeString;

            EventType(String pEventTypeString) {
                eventTypeString = pEventTypeString;
            }

            public String getEventTypeString() {
                return eventTypeString;
            }

            /**
             * Matches the input against each constant's string without regard to case, so "lesson"
             * gives LESSON. Null or unmatched input falls through to OTHER, and an empty string
             * matches OTHER directly.
             */
            public static EventType valueFromString(String pString) {
                for (EventType eventType : values()) {
                    if (eventType.getEventTypeString().equalsIgnoreCase(pString)) {
                        return eventType;
                    }
                }
                return OTHER;
            }
        }
    }

    /**
     * Holds the slots before and after a slot. Either side may be null, since writeParcelable and
     * readParcelable both handle null.
     */
    public static class NeighborSlots implements Parcelable {
        @SerializedName("previous")
        public Slot previous;

        @SerializedName("next")
        public Slot next;

        /**
         * Reads next before previous to match writeToParcel, even though the fields are declared
         * in the other order.
         */
        protected NeighborSlots(Parcel in) {
            next = in.readParcelable(Slot.class.getClassLoader());
            previous = in.readParcelable(Slot.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(next, flags);
            dest.writeParcelable(previous, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NeighborSlots> CREATOR = new Creator<NeighborSlots>() {
            @Override
            public NeighborSlots createFromParcel(Parcel in) {
                return new NeighborSlots(in);
            }

            @Override
            public NeighborSlots[] newArray(int size) {
                return new NeighborSlots[size];
            }
        };
    }

    /**
     * Restores id, name, detail and linkedFeatureConfig in the same order that writeToParcel
     * writes them.
     */
    protected AmenityComponent(Parcel in) {
        id = in.readString();
        name = in.readString();
        detail = in.readString();
        linkedFeatureConfig = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(detail);
        dest.writeString(linkedFeatureConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AmenityComponent> CREATOR = new Creator<AmenityComponent>() {
        @Override
        public AmenityComponent createFromParcel(Parcel in) {
            return new AmenityComponent(in);
        }

        @Override
        public AmenityComponent[] newArray(int size) {
            return new AmenityComponent[size];
        }
    };
}
