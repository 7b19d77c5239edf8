/*
 * Declares the dining-reservation HTTP endpoints as a Retrofit interface. A Retrofit instance
 * generates the implementation, and each method returns an unexecuted Call that the caller runs
 * with execute or enqueue. Every path starts with a slash, so Retrofit resolves it against the
 * host of the base URL and drops any path the base URL carries. Every endpoint except getTags also
 * takes an integration path segment next to clientId. The endpoints cover listing venues, querying
 * free times, holding and booking a slot, reading and cancelling reservations, and fetching tags
 * and a golfer's booker.
 */
package com.tordeno.android.golfer.diningreservation.services;

import com.tordeno.android.golfer.diningreservation.models.DiningReservationTags;
import com.tordeno.android.golfer.diningreservation.requests.DiningReservationHoldRequest;
import com.tordeno.android.golfer.diningreservation.requests.DiningReservationReserveRequest;
import com.tordeno.android.golfer.diningreservation.requests.PendingDiningReservationResponse;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationBookerResponse;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationHoldResponse;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationReserveResponse;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationResponse;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationVenueAvailabilityResponse;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationVenueResponse;
import com.tordeno.android.golfer.diningreservation.responses.PendingDiningReservationCancelResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DiningReservationService {

	@GET("/clients/{clientId}/diningreservations/{integration}/venues")
	Call<DiningReservationVenueResponse> fetchVenues(@Path(value = "clientId") String clientId,
	                                                 @Path("integration") String integration);

	@GET("/clients/{clientId}/diningreservations/{integration}/venues/{venueId}/availability")
	Call<DiningReservationVenueAvailabilityResponse> getAvailableVenuesTimes(@Path(value = "clientId") String clientId,
	                                                                         @Path("integration") String integration,
	                                                                         @Path("venueId") String venueId,
	                                                                         @Query("partySize") int partySize,
	                                                                         @Query(value = "date", encoded = true) String date,
	                                                                         @Query(value = "startTime", encoded = true) String startTime,
	                                                                         @Query(value = "endTime", encoded = true) String endTime,
																			 @Query("reservationId") String reservationId);

	/**
	 * Takes the same query set as getAvailableVenuesTimes but is keyed by venue group. Here
	 * venueGroupId is also encoded=true, so any reserved characters in it go into the path
	 * unescaped.
	 */
	@GET("/clients/{clientId}/diningreservations/{integration}/venuegroups/{venueGroupId}/availability")
	Call<DiningReservationVenueAvailabilityResponse> getAvailableVenuesGroupsTimes(@Path(value = "clientId") String clientId,
																		@Path("integration") String integration,
																		@Path(value = "venueGroupId", encoded = true) String venueGroupId,
																		@Query("partySize") int partySize,
																		@Query(value = "date", encoded = true) String date,
																		@Query(value = "startTime", encoded = true) String startTime,
																		@Query(value = "endTime", encoded = true) String endTime,
																		@Query("reservationId") String reservationId);


	@POST("/clients/{clientId}/diningreservations/{integration}/venues/{venueId}/hold_availability")
	Call<DiningReservationHoldResponse> holdReservation(@Path(value = "clientId") String clientId,
	                                                    @Path("integration") String integration,
	                                                    @Path("venueId") String venueId,
	                                                    @Body DiningReservationHoldRequest request);

	/**
	 * The result is a DiningReservationReserveResponse, whose parsedErrorMessage and
	 * getErrorMessage turn its error field into display text.
	 */
	@POST("/clients/{clientId}/diningreservations/{integration}/venues/{venueId}/book_availability")
	Call<DiningReservationReserveResponse> reserve(@Path(value = "clientId") String clientId,
                                                   @Path("integration") String integration,
                                                   @Path("venueId") String venueId,
                                                   @Body DiningReservationReserveRequest request);

	/**
	 * golferId is sent as a query parameter, and a null value drops it from the URL.
	 */
	@GET("/clients/{clientId}/diningreservations/{integration}/reservations")
	Call<PendingDiningReservationResponse> getReservations(@Path(value = "clientId") String clientId,
                                                           @Path("integration") String integration,
                                                           @Query("golferId")String golferId);

	/**
	 * Uses HTTP DELETE with no request body; the reservation id travels only in the path.
	 */
	@DELETE("/clients/{clientId}/diningreservations/{integration}/reservations/{reservationId}/cancel")
	Call<PendingDiningReservationCancelResponse> cancelReservation(@Path(value = "clientId") String clientId,
                                                                   @Path("integration") String integration,
                                                                   @Path("reservationId")String reservationId);

	/**
	 * Fetches a single reservation through the reservationWithVenue path rather than the
	 * reservations path used for listing and cancelling.
	 */
	@GET("/clients/{clientId}/diningreservations/{integration}/reservationWithVenue/{reservationId}")
	Call<DiningReservationResponse> getReservation(@Path(value = "clientId") String clientId,
                                                   @Path("integration") String integration,
                                                   @Path("reservationId")String reservationId);
	
	/**
	 * Tags are scoped only by client, with no integration segment.
	 */
	@GET("/clients/{clientId}/diningreservations/tags")
	Call<DiningReservationTags> getTags(@Path(value = "clientId") String clientId);

	/**
	 * All four identifiers are path segments that Retrofit percent-encodes as usual.
	 */
	@GET("/clients/{clientId}/diningreservations/{integration}/venuegroups/{venueGroupId}/golfers/{golferId}/booker")
	Call<DiningReservationBookerResponse> getBooker(@Path(value = "clientId") String clientId,
                                                    @Path("integration") String integration,
                                                    @Path("venueGroupId")String venueGroupId,
                                                    @Path("golferId")String golferId);
}
