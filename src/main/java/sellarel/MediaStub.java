/*
 * Empty options type that SellaRelClientImpl sets as the api part of its API key.
 */
package sellarel;

import client.ApiKey;

public final class MediaStub extends ApiKey.ApiOptions {
}
