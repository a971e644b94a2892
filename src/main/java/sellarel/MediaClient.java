package sellarel;

import client.ClientBuilder;

/**
 * Concrete builder. SellaRelClientImpl fills in its fields directly when it builds the media
 * client.
 */
public final class MediaClient extends ClientBuilder {
}
