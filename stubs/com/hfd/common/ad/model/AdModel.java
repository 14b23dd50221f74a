// Stands in for the ad module's ad-configuration answer (getAdvertOaid): the list of ad slots.
package com.hfd.common.ad.model;

import com.hfd.common.model.ads.AdData;
import com.hfd.common.net.ResultBase;

import java.util.List;

public class AdModel extends ResultBase<List<AdData>> {
}
