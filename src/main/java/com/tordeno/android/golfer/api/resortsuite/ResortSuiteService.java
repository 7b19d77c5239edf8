/*
 * Builds Retrofit calls for the resort-suite integration: accounts, member details and billing
 * statements, spa locations, services, availability and booking, and hotel room search and
 * booking. Each public method fills a path template with its ids and passes it, with
 * ApiVersion.v1, through the inherited endpoint helper. It then hands the resulting URL to a
 * private Retrofit interface as a per-call @Url. The spa methods take location, service and
 * session model objects and read their id fields directly. Calls come back unexecuted, and the
 * caller runs them with execute or enqueue.
 */
package com.tordeno.android.golfer.api.resortsuite;

import com.tordeno.android.golfer.api.BaseApiService;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteAccounts;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteBillingPeriods;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteBillingStatement;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteBookHotelRoomRequest;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteBookHotelRoomResponse;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteHotelRooms;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteHotelRoomsRequest;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteMemberDetailsResponse;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteSession;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteSpaBookingRequest;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteSpaBookingResponse;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteSpaLocation;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteSpaLocationsWithSession;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteSpaService;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteSpaServiceAvailabilities;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteSpaServices;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ResortSuiteService extends BaseApiService {
    private final String API_ENDPOINT_ACCOUNTS = "/accounts";
    private final String API_ENDPOINT_MEMBER_DETAILS = "/member/details";
    /**
     * The %s slot takes the accountId; String.format writes a null id as the literal text null, so
     * the path still builds.
     */
    private final String API_ENDPOINT_ACCOUNT_BILLINGS = "/accounts/%s/billings";
    /**
     * Slots are filled in order: the accountId first, then the billingId.
     */
    private final String API_ACCOUNT_BILLING_STATEMENT = "/accounts/%s/billings/%s/statement";

    private final String API_ENDPOINT_SPA_LOCATIONS = "/spas";
    /**
     * The query string is part of the template itself, so it reaches endpoint together with the
     * path.
     */
    private final String API_ENDPOINT_SPA_LOCATIONS_WITH_SESSION = "/spas?get_session=1";
    private final String API_ENDPOINT_SPA_SERVICES = "/spas/%s/services";
    /**
     * Four slots are filled in this order: location id, spa item id, web folio id, then the
     * start_date value.
     */
    private final String API_ENDPOINT_SPA_SERVICE_AVAILABILITY = "/spas/%s/services/%s?web_folio_id=%s&start_date=%s";
    /**
     * This is the same path as the services list plus the item id; the booking details travel in
     * the POST body, not the URL.
     */
    private final String API_ENDPOINT_SPA_BOOKING = "/spas/%s/services/%s";

    private final String API_ENDPOINT_HOTEL_ROOMS = "/pms/hotel/rooms";
    private final String API_ENDPOINT_BOOK_HOTEL_ROOM = "/pms/booking/create";

    /**
     * Created once in the constructor; every public method delegates to this proxy.
     */
    private final ResortSuiteApi api;

    private interface ResortSuiteApi {
        @GET
        Call<ResortSuiteAccounts> getAccounts(@Url String url);

        @GET
        Call<ResortSuiteMemberDetailsResponse> getMemberDetails(@Url String url);

        @GET
        Call<ResortSuiteBillingPeriods> getBillings(@Url String url);

        @GET
        Call<ResortSuiteBillingStatement> getStatement(@Url String url);

        @GET
        Call<ResortSuiteSpaLocationsWithSession> getSpaLocations(@Url String url);

        @GET
        Call<ResortSuiteSpaServices> getSpaServices(@Url String url);

        @GET
        Call<ResortSuiteSpaServiceAvailabilities> getSpaServiceAvailabilities(@Url String url);

        @POST
        Call<ResortSuiteSpaBookingResponse> createSpaServiceBooking(@Url String url,
                                                                    @Body ResortSuiteSpaBookingRequest body);

        @POST
        Call<ResortSuiteHotelRooms> getHotelRooms(@Url String url, @Body ResortSuiteHotelRoomsRequest body);

        @POST
        Call<ResortSuiteBookHotelRoomResponse> bookHotelRoom(@Url String url,
                                                             @Body ResortSuiteBookHotelRoomRequest body);
    }

    public ResortSuiteService() {
        super("resort-suite", ApiBaseUrlType.INTEGRATIONS);
        // The proxy is created from getRetrofit(true) only after super has run, so it uses the
        // name and base URL type registered there.
        this.api = getRetrofit(true).create(ResortSuiteApi.class);
    }

    public Call<ResortSuiteAccounts> fetchAccounts() {
        String url = endpoint(ApiVersion.v1, API_ENDPOINT_ACCOUNTS);
        return this.api.getAccounts(url);
    }

    public Call<ResortSuiteMemberDetailsResponse> fetchMemberDetails() {
        String url = endpoint(ApiVersion.v1, API_ENDPOINT_MEMBER_DETAILS);
        return this.api.getMemberDetails(url);
    }

    public Call<ResortSuiteBillingPeriods> fetchBillings(String accountId) {
        String url = endpoint(ApiVersion.v1, String.format(API_ENDPOINT_ACCOUNT_BILLINGS, accountId));
        return this.api.getBillings(url);
    }

    public Call<ResortSuiteBillingStatement> fetchStatement(String accountId, String billingId) {
        String url = endpoint(ApiVersion.v1, String.format(API_ACCOUNT_BILLING_STATEMENT, accountId,
                billingId));
        return this.api.getStatement(url);
    }

    /**
     * The Boolean is unboxed in the if, so a null argument throws NullPointerException; true swaps
     * in the template that adds get_session=1.
     */
    public Call<ResortSuiteSpaLocationsWithSession> fetchSpaLocations(Boolean fetchSessionData) {
        String url = endpoint(ApiVersion.v1, API_ENDPOINT_SPA_LOCATIONS);
        if (fetchSessionData) {
            url = endpoint(ApiVersion.v1, API_ENDPOINT_SPA_LOCATIONS_WITH_SESSION);
        }
        return this.api.getSpaLocations(url);
    }

    public Call<ResortSuiteSpaServices> fetchSpaServices(ResortSuiteSpaLocation spaLocation) {
        String url = endpoint(ApiVersion.v1, String.format(API_ENDPOINT_SPA_SERVICES,
                spaLocation.locationId));
        return this.api.getSpaServices(url);
    }

    /**
     * All three model objects must be non-null because their fields are read directly. The month
     * text is placed into the start_date query value unchanged.
     */
    public Call<ResortSuiteSpaServiceAvailabilities> fetchSpaServiceAvailabilities(ResortSuiteSpaLocation
                                                                            spaLocation,
                                                                                   ResortSuiteSpaService spaService,
                                                                                   ResortSuiteSession session,
                                                                                   String month) {
        String url = endpoint(ApiVersion.v1, String.format(API_ENDPOINT_SPA_SERVICE_AVAILABILITY,
                spaLocation.locationId, spaService.spaItemId, session.webFolioId, month));
        return this.api.getSpaServiceAvailabilities(url);
    }

    /**
     * The location and service ids form the path. The session's webFolioId and sessionId, plus the
     * date and time, are packed into the request body in that constructor order.
     */
    public Call<ResortSuiteSpaBookingResponse> createSpaServiceBooking(ResortSuiteSpaLocation spaLocation,
                                                                       ResortSuiteSpaService spaService,
                                                                       ResortSuiteSession session,
                                                                       String date,
                                                                       String time) {
        String url = endpoint(ApiVersion.v1, String.format(API_ENDPOINT_SPA_BOOKING, spaLocation.locationId,
                spaService.spaItemId));
        ResortSuiteSpaBookingRequest request =
                new ResortSuiteSpaBookingRequest(session.webFolioId, session.sessionId, date, time);
        return this.api.createSpaServiceBooking(url, request);
    }

    /**
     * The caller builds the whole request body; this method only posts it to the fixed rooms path.
     */
    public Call<ResortSuiteHotelRooms> fetchHotelRooms(ResortSuiteHotelRoomsRequest requestBody) {
        String url = endpoint(ApiVersion.v1, API_ENDPOINT_HOTEL_ROOMS);
        return this.api.getHotelRooms(url, requestBody);
    }

    public Call<ResortSuiteBookHotelRoomResponse> bookHotelRoom(ResortSuiteBookHotelRoomRequest requestBody) {
        String url = endpoint(ApiVersion.v1, API_ENDPOINT_BOOK_HOTEL_ROOM);
        return this.api.bookHotelRoom(url, requestBody);
    }
}
