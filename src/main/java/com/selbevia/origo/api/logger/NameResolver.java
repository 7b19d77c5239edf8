package com.selbevia.origo.api.logger;

/**
 * Resolves code IDs into printable names and messages.
 *
 */
public interface NameResolver {

    /**
     * Returns the name for a specified code ID.
     * @param codeId the code ID.
     * @return a name associated with the passed code ID.
     */
    String resolveName(long codeId);

    /**
     * Returns a message built from the specified code ID and string parameters.
     * @param codeId the code ID.
     * @param param1 a first string parameter.
     * @param param2 a second string parameter.
     * @param param3 a third string parameter.
     * @return the resulting message.
     */
    String formatMessage(long codeId, String param1, String param2, String param3);

}
