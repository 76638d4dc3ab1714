package com.nornerix.microbanking.network;

/**
 * The bank's API. Every call takes the stored token as its Authorization header.
 */
public interface NetworkService {

    // profile (job 3)

    // notifications (job 5)

    // send money, cities (jobs 8, 9)

    // track money (job 10)

    // districts, agents (job 7)

    // airlines (job 13)

    // Blue Book and CIT downloads (jobs 14, 15)
}
