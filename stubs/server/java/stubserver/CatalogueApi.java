/*
 * Maps each catalogue, comment, upload and counter endpoint to a handler in register. Catalogue
 * replies come from store.seed, and image names become URLs through store.imageUrl. products keeps
 * goods whose own category, or that category's parent, is among the requested ids, then pages them
 * with Call.page. Comments are read from store.comments, newest first. addComment accepts only a
 * finished order of the caller that has no comment yet, and then marks that order commented.
 * Uploads are kept in store.uploads under a generated name and answered as baseUrl plus images/
 * and that name. The two page-view endpoints only add one to a counter in store.pageViews.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Call.obj;

/**
 * Replacement of the shop server for development and tests: the catalogue from seed.json
 * (channels, categories, goods, banners, notices), goods comments, image uploads and the page-view
 * counters.
 */
class CatalogueApi {

    private final Store store;

    CatalogueApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Endpoint> routes) {
        routes.put("product/queryAllProductChannel", this::channels);
        routes.put("product/queryProductClassify", this::categories);
        routes.put("product/queryProductList", this::products);
        routes.put("product/queryProductDetail", this::productDetail);
        routes.put("banner/queryBannerByPlatform", this::banners);
        routes.put("announcementInfo/queryAnnouncementInfo", this::notices);
        routes.put("commentController/queryTotalComment", this::commentCount);
        routes.put("commentController/queryComment", this::comments);
        routes.put("commentController/addComment", this::addComment);
        routes.put("fileupload/imagesFileUpload", this::uploadImages);
        routes.put("fileupload/imageFileUpload", this::uploadImage);
        routes.put("appPageViewController/addAppPageView", this::appPageView);
        routes.put("activityOrder/addActivityPageView", this::activityPageView);
    }

    private Map<String, Object> channels(Call call) {
        List<Object> list = new ArrayList<>();
        for (Store.Channel channel : store.seed.channels) {
            list.add(obj("id", channel.id, "channelName", channel.channelName));
        }
        return obj("productChannelList", list);
    }

    /** The channel's category tree: top-level nodes with their children. */
    private Map<String, Object> categories(Call call) {
        int channelId = call.integer("productChannelId", 0);
        List<Object> tree = new ArrayList<>();
        for (Store.Category top : store.seed.categories) {
            if (top.parentId == 0 && top.channelId == channelId) {
                List<Object> children = new ArrayList<>();
                for (Store.Category child : store.seed.categories) {
                    if (child.parentId == top.id) {
                        children.add(obj("entity", node(child), "childrenList", new ArrayList<>()));
                    }
                }
                tree.add(obj("entity", node(top), "childrenList", children));
            }
        }
        return obj("treeNodeList", tree);
    }

    private static Map<String, Object> node(Store.Category category) {
        return obj("id", category.id, "nodeName", category.nodeName, "displayOrder", category.displayOrder);
    }

    /** Goods of the given categories (or of their sub-categories), or the recommended ones, a page at a time. */
    private Map<String, Object> products(Call call) {
        List<Integer> classifyIds = call.integers("productClassifyId");
        boolean recommended = call.bool("recommended");
        List<Object> found = new ArrayList<>();
        for (Store.Product product : store.seed.products) {
            Store.Category category = store.category(product.classifyId);
            boolean inCategory = classifyIds.isEmpty() || classifyIds.contains(product.classifyId)
                    || category != null && classifyIds.contains(category.parentId);
            if (inCategory && (!recommended || product.recommended)) {
                found.add(obj("productNo", product.productNo,
                        "productName", product.productName,
                        "productIntroduction", product.productIntroduction,
                        "productMoney", product.productMoney,
                        "showMoney", product.showMoney,
                        "firstProductUrl", store.imageUrl(product.images.get(0))));
            }
        }
        return Call.paged(call.page(found));
    }

    private Map<String, Object> productDetail(Call call) {
        Store.Product product = store.product(call.str("productNo"));
        List<String> urls = urls(product.images);
        List<String> details = urls(product.details);
        Map<String, Object> bean = obj(
                "id", product.id,
                "productNo", product.productNo,
                "productName", product.productName,
                "productIntroduction", product.productIntroduction,
                "productMoney", product.productMoney,
                "showMoney", product.showMoney,
                "merchantNo", product.merchantNo,
                "merchantName", product.merchantName,
                "isShipping", product.isShipping,
                "purchasingNumber", product.purchasingNumber,
                "purchasingDscribe", product.purchasingDscribe,
                "firstProductUrl", urls.get(0),
                "productUrl", String.join(",", urls),
                "productDetails", String.join(",", details),
                "status", 1);
        return obj("isActivityProduct", product.activity,
                "isAllowBuy", product.stock > 0 ? 1 : 0,
                "merchantPic", store.imageUrl(product.merchantPic),
                "product", bean,
                "productUrls", urls,
                "productDetails", details);
    }

    private List<String> urls(List<String> names) {
        List<String> urls = new ArrayList<>();
        for (String name : names) {
            urls.add(store.imageUrl(name));
        }
        return urls;
    }

    /** Banners of a platform (2 app pages, 6 home page), of one channel when channelId is given. */
    private Map<String, Object> banners(Call call) {
        int platform = call.integer("platform", 0);
        int channelId = call.integer("channelId", 0);
        List<Store.Banner> chosen = new ArrayList<>();
        for (Store.Banner banner : store.seed.banners) {
            if (!store.bannersHidden && banner.platform == platform && banner.channelId == channelId) {
                chosen.add(banner);
            }
        }
        chosen.sort(Comparator.comparingInt(banner -> banner.showOrder));
        List<Object> list = new ArrayList<>();
        for (Store.Banner banner : chosen) {
            list.add(obj("picUrl", store.imageUrl(banner.picture), "jumpUrl", banner.jumpUrl));
        }
        return Call.paged(list);
    }

    /** Notices, newest first; haveNew when one is less than three days old. */
    private Map<String, Object> notices(Call call) {
        List<Store.Notice> sorted = new ArrayList<>(store.seed.notices);
        sorted.sort(Comparator.comparingInt(notice -> notice.daysAgo));
        List<Object> list = new ArrayList<>();
        boolean haveNew = false;
        for (Store.Notice notice : sorted) {
            haveNew |= notice.daysAgo < 3;
            list.add(obj("title", notice.title));
        }
        Map<String, Object> reply = Call.paged(call.page(list));
        reply.put("haveNew", haveNew);
        return reply;
    }

    private List<Store.Comment> commentsOf(String productNo) {
        List<Store.Comment> found = new ArrayList<>();
        for (Store.Comment comment : store.comments) {
            if (comment.productNo.equals(productNo)) {
                found.add(comment);
            }
        }
        found.sort(Comparator.comparingLong((Store.Comment comment) -> comment.createTime).reversed());
        return found;
    }

    private Map<String, Object> commentCount(Call call) {
        return obj("totalComent", commentsOf(store.product(call.str("productNo")).productNo).size());
    }

    private Map<String, Object> comments(Call call) {
        List<Object> list = new ArrayList<>();
        for (Store.Comment comment : commentsOf(store.product(call.str("productNo")).productNo)) {
            list.add(obj("userPhone", comment.userPhone,
                    "createTime", comment.createTime,
                    "content", comment.content,
                    "productDescriStar", comment.productDescriStar,
                    "pictureUrl", comment.pictureUrl == null ? null : pictureUrls(comment.pictureUrl)));
        }
        return Call.paged(call.page(list));
    }

    /** Seeded pictures are image names; uploaded ones are already URLs. */
    private List<String> pictureUrls(List<String> pictures) {
        List<String> urls = new ArrayList<>();
        for (String picture : pictures) {
            urls.add(picture.contains("://") ? picture : store.imageUrl(picture));
        }
        return urls;
    }

    /** A comment on a finished order of one's own; it shows on the goods at once. */
    private Map<String, Object> addComment(Call call) {
        Store.Account account = call.account();
        Store.Order order = store.order(account, call.str("productOrderNo"));
        boolean finished = order.productOrderStatus != 1 && !order.cancelled
                && (order.pickUpType == 0 || order.deliveryStatus == 5);
        if (!finished || order.commented) {
            throw ApiError.refused(order.commented ? "该订单已评价" : "订单完成后才能评价");
        }
        String content = call.str("content");
        if (content == null || content.trim().length() < 5) {
            throw ApiError.refused("请至少输入五个字");
        }
        Store.Comment comment = new Store.Comment();
        comment.productNo = order.product.productNo;
        comment.userPhone = Store.mask(account.phone);
        comment.content = content;
        comment.productDescriStar = (float) call.number("productDescriStar", 5);
        comment.logisticsErvicesStar = (float) call.number("logisticsErvicesStar", 5);
        List<String> pictures = call.strings("pictureUrl");
        comment.pictureUrl = pictures.isEmpty() ? null : pictures;
        comment.createTime = store.now();
        store.comments.add(comment);
        order.commented = true;
        return null;
    }

    /** Stores each uploaded file and answers the URLs the server serves them at, in order. */
    private Map<String, Object> uploadImages(Call call) {
        call.account();
        if (call.files.isEmpty()) {
            throw ApiError.refused("请选择图片");
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < call.files.size(); i++) {
            list.add(obj("url", store(call.files.get(i), call.fileNames.get(i))));
        }
        return obj("fileUploadList", list);
    }

    private Map<String, Object> uploadImage(Call call) {
        call.account();
        if (call.files.isEmpty()) {
            throw ApiError.refused("请选择图片");
        }
        return obj("url", store(call.files.get(0), call.fileNames.get(0)));
    }

    private String store(byte[] bytes, String fileName) {
        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        String name = "upload-" + store.newNo("U") + "." + extension;
        Store.Upload upload = new Store.Upload();
        upload.bytes = bytes;
        upload.contentType = extension.equals("png") ? "image/png" : "image/jpeg";
        store.uploads.put(name, upload);
        return store.baseUrl + "images/" + name;
    }

    /** The app's start (with its channel), counted per device; no session needed. */
    private Map<String, Object> appPageView(Call call) {
        String device = call.str("deviceId");
        if (device != null && call.str("channelId") != null) {
            store.deviceChannels.put(device, call.str("channelId"));
        }
        if (call.accountOrNull() != null && call.str("channelId") != null) {
            call.accountOrNull().channelId = call.str("channelId");
        }
        store.pageViews.merge(0, 1, Integer::sum);
        return null;
    }

    /** Counts activity clicks by type (5 share, 2 free-order page). */
    private Map<String, Object> activityPageView(Call call) {
        store.pageViews.merge(call.integer("type", 0), 1, Integer::sum);
        return null;
    }
}
