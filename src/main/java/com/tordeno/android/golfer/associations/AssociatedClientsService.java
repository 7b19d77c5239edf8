/*
 * Retrofit login of a golfer into an associated club, answering with the member's account there.
 * The path has no leading slash, so it resolves under the base URL's path.
 */
package com.tordeno.android.golfer.associations;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AssociatedClientsService {
    @POST("golfers/{golferId}/clientassociations/{clientAssociationId}/login")
    Call<AssociatedClientGolfer> loginToClient(@Path("golferId") String golferId, @Path("clientAssociationId") int clientAssociationId);
}
